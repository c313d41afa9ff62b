/*
 * Hands the start screen's chain on from the second star to the third. It acts only when the
 * watched animation ends; its start and repeat callbacks do nothing.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_StartActivity;

/**
 * When the watched animation ends, this stops the second star's animation and starts the stored
 * one on the third star.
 */
public class StartStarClearSecondListener implements Animation.AnimationListener {

    public final CIDL_Init_StartActivity activity;
    /**
     * In animateStars this is the zoom-out step built with StartClearStarAnimListener.
     */
    public final Animation animation;

    public StartStarClearSecondListener(CIDL_Init_StartActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override public void onAnimationStart(Animation a) {}
    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        // Clearing removes the finished animation from starTwo, so its zoom no longer transforms
        // the star while the next step plays elsewhere.
        activity.starTwo.clearAnimation();
        // From here the chain moves on to starThree.
        activity.starThree.startAnimation(animation);
    }
}
