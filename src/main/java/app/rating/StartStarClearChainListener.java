/*
 * Listener that links two steps of the start activity's star animation. Only the end callback
 * acts, so the second star begins exactly when the watched animation on the first star finishes.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_StartActivity;

// Clears the first star's animation and starts the given one on the second star.
public class StartStarClearChainListener implements Animation.AnimationListener {

    public final CIDL_Init_StartActivity activity;
    public final Animation animation;

    public StartStarClearChainListener(CIDL_Init_StartActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override public void onAnimationStart(Animation a) {}
    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        activity.starOne.clearAnimation();
        // The Animation started here is the same object the caller passed in. Any listener on it
        // decides what happens after the second star.
        activity.starTwo.startAnimation(animation);
    }
}
