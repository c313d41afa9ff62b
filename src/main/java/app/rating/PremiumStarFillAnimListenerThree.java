/*
 * Animation callback for the premium screen's third star. When the watched animation starts, the
 * star switches to the filled drawable. When it ends, the held animation is started on that same
 * star.
 */
package app.rating;

import android.view.animation.Animation;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PremiummActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

public class PremiumStarFillAnimListenerThree implements Animation.AnimationListener {
    public final Animation animation;
    public final CIDL_Init_PremiummActivity activity;

    public PremiumStarFillAnimListenerThree(CIDL_Init_PremiummActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        // The fill is applied when the animation starts, not when it ends, so the star shows
        // filled while it is animating.
        this.activity.starThree.setImageResource(R.drawable.init_dialog_rate_starfill);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // This replaces the animation that just ended on the third star with the held one.
        this.activity.starThree.startAnimation(this.animation);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }
}
