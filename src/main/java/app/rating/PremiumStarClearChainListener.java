/*
 * Animation listener for the premium activity's star row. When the watched animation ends, it
 * stops the fourth star's animation and starts the stored animation on the fifth star, handing the
 * effect along the row.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;

public class PremiumStarClearChainListener implements Animation.AnimationListener {

    public final CIDL_Init_PremiummActivity activity;
    public final Animation animation;

    public PremiumStarClearChainListener(CIDL_Init_PremiummActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override public void onAnimationStart(Animation a) {}
    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        activity.starFour.clearAnimation();
        // This starts the exact Animation instance the caller supplied, so any listener attached
        // to it will fire next.
        activity.starFive.startAnimation(animation);
    }
}
