/*
 * One step in the exit screen's star relay. When the watched animation ends, this listener clears
 * the fourth star's animation and starts the held animation on the fifth star, so the sequence
 * reaches the last star.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;

public class ExitClearStarAnimListener implements Animation.AnimationListener {
    public final Animation animation;
    public final CIDL_Init_ExitActivity activity;

    public ExitClearStarAnimListener(CIDL_Init_ExitActivity activity, Animation animation) {
        this.activity = activity;
        // This is the animation handed on to the fifth star. The callback's parameter is the
        // animation that just ended, and it is not used.
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.activity.starFour.clearAnimation();
        this.activity.starFive.startAnimation(this.animation);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
