/*
 * Animation listener for the exit activity. When the watched animation ends, it clears the fifth
 * star's animation and starts the stored animation on the sixth star, passing the effect one star
 * further along.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;

public class ExitStarClearSwapListener implements Animation.AnimationListener {

    public final CIDL_Init_ExitActivity activity;
    public final Animation animation;

    public ExitStarClearSwapListener(CIDL_Init_ExitActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override public void onAnimationStart(Animation a) {}
    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        activity.starFive.clearAnimation();
        // The same Animation object the caller passed in is started here, together with any
        // listener the caller set on it.
        activity.starSix.startAnimation(animation);
    }
}
