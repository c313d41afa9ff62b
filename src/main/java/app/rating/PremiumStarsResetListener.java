/*
 * Animation listener for the premium activity. When the watched animation ends, it sets all five
 * stars back to the unfilled drawable, returning the row to its empty look. Nothing happens on
 * start or on repeat.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

public class PremiumStarsResetListener implements Animation.AnimationListener {

    public final CIDL_Init_PremiummActivity activity;

    public PremiumStarsResetListener(CIDL_Init_PremiummActivity activity) {
        this.activity = activity;
    }

    @Override public void onAnimationStart(Animation a) {}
    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        // The reset happens only at the end, so the stars stay filled for the whole length of the
        // watched animation.
        activity.starOne.setImageResource(R.drawable.init_dialog_rate_starunfill);
        activity.starTwo.setImageResource(R.drawable.init_dialog_rate_starunfill);
        activity.starThree.setImageResource(R.drawable.init_dialog_rate_starunfill);
        activity.starFour.setImageResource(R.drawable.init_dialog_rate_starunfill);
        activity.starFive.setImageResource(R.drawable.init_dialog_rate_starunfill);
        // Only the fifth star's animation is cleared here. Stars one to four keep any animation
        // still attached to them.
        activity.starFive.clearAnimation();
    }
}
