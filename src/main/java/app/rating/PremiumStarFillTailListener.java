/*
 * Animation listener for the premium activity's fifth star. When the watched animation starts it
 * shows the filled-star drawable, and when that animation ends it starts the stored animation on
 * the fifth star.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

public class PremiumStarFillTailListener implements Animation.AnimationListener {

    public final CIDL_Init_PremiummActivity activity;
    public final Animation animation;

    public PremiumStarFillTailListener(CIDL_Init_PremiummActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {
        // Filling at start means the star already looks selected while the watched animation is
        // still running.
        activity.starFive.setImageResource(R.drawable.init_dialog_rate_starfill);
    }

    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        // The follow-up animation runs on the fifth star as well; no other star is changed here.
        activity.starFive.startAnimation(animation);
    }
}
