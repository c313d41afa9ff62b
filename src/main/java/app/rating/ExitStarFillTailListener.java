/*
 * Animation listener for the exit activity's sixth star. When the watched animation begins it
 * shows the filled-star drawable, and when it ends it starts the stored animation on the sixth
 * star.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_ExitActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

public class ExitStarFillTailListener implements Animation.AnimationListener {

    public final CIDL_Init_ExitActivity activity;
    public final Animation animation;

    public ExitStarFillTailListener(CIDL_Init_ExitActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {
        // The image is set at start, so the fill is visible for the whole run of the animation.
        activity.starSix.setImageResource(R.drawable.init_dialog_rate_starfill);
    }

    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        // The second animation stays on the sixth star; no other star is touched.
        activity.starSix.startAnimation(animation);
    }
}
