/*
 * Animation callback for the exit screen. When the watched animation ends, it sets all five rating
 * stars back to the unfilled drawable and then clears the fifth star's animation. Start and repeat
 * events are ignored.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

public class ExitAllStarsResetListener implements Animation.AnimationListener {
    public final CIDL_Init_ExitActivity activity;

    public ExitAllStarsResetListener(CIDL_Init_ExitActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // All five images are set together in this one callback, so the stars change to unfilled
        // at the same moment.
        this.activity.starOne.setImageResource(R.drawable.init_dialog_rate_starunfill);
        this.activity.starTwo.setImageResource(R.drawable.init_dialog_rate_starunfill);
        this.activity.starThree.setImageResource(R.drawable.init_dialog_rate_starunfill);
        this.activity.starFour.setImageResource(R.drawable.init_dialog_rate_starunfill);
        this.activity.starFive.setImageResource(R.drawable.init_dialog_rate_starunfill);
        // Without this step, any animation still attached to the fifth star would keep running
        // over the reset image.
        this.activity.starFive.clearAnimation();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
