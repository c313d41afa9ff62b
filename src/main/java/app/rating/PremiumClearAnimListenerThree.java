/*
 * One step in the premium screen's star relay. When the watched animation ends, this listener
 * clears the third star's animation and starts the held animation on the fourth star.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;

public class PremiumClearAnimListenerThree implements Animation.AnimationListener {
    public final Animation animation;
    public final CIDL_Init_PremiummActivity activity;

    public PremiumClearAnimListenerThree(CIDL_Init_PremiummActivity activity, Animation animation) {
        this.activity = activity;
        // This is the animation for the fourth star. The callback's parameter is the animation
        // that just ended, and it is not used.
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.activity.starThree.clearAnimation();
        this.activity.starFour.startAnimation(this.animation);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
