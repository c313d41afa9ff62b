/*
 * Animation listener for the start activity's second star. It swaps in the filled drawable when
 * the watched animation starts, and starts the stored animation on the second star when that
 * animation ends.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_StartActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

public class StartStarFillSecondListener implements Animation.AnimationListener {

    public final CIDL_Init_StartActivity activity;
    public final Animation animation;

    public StartStarFillSecondListener(CIDL_Init_StartActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {
        // The image is changed at start, so the fill shows while the animation plays.
        activity.starTwo.setImageResource(R.drawable.init_dialog_rate_starfill);
    }

    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        // The follow-up animation runs on the second star again rather than on the third.
        activity.starTwo.startAnimation(animation);
    }
}
