/*
 * One step in the premium screen's star relay. When the watched animation ends, this listener
 * clears the first star's animation and hands the held animation to the second star.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;

public class PremiumClearAnimListener implements Animation.AnimationListener {
    public final Animation animation;
    public final CIDL_Init_PremiummActivity activity;

    public PremiumClearAnimListener(CIDL_Init_PremiummActivity activity, Animation animation) {
        this.activity = activity;
        // This is the animation for the second star. The callback's parameter is the animation
        // that just ended, and it is not used.
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.activity.starOne.clearAnimation();
        this.activity.starTwo.startAnimation(this.animation);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
