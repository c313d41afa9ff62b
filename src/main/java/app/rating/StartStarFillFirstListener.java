/*
 * Animation listener for the start activity's first star. When the watched animation starts it
 * shows the filled-star drawable, and when that animation ends it starts the stored animation on
 * the same star.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_StartActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

public class StartStarFillFirstListener implements Animation.AnimationListener {

    public final CIDL_Init_StartActivity activity;
    public final Animation animation;

    public StartStarFillFirstListener(CIDL_Init_StartActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation a) {
        // Setting the image at start keeps the first star visibly filled for the whole run.
        activity.starOne.setImageResource(R.drawable.init_dialog_rate_starfill);
    }

    @Override public void onAnimationRepeat(Animation a) {}

    @Override
    public void onAnimationEnd(Animation a) {
        // The next animation stays on the first star; moving to another star is left to other
        // listeners.
        activity.starOne.startAnimation(animation);
    }
}
