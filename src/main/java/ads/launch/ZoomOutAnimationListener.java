/*
 * Animation listener that makes its view visible when the first animation starts and, when that
 * animation ends, starts the zoom_out animation on the same view.
 */
package ads.launch;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.personal.adsdk.CustomIntAds_Activity;

public class ZoomOutAnimationListener implements Animation.AnimationListener {
    public final CustomIntAds_Activity activity;
    public final View view;

    public ZoomOutAnimationListener(CustomIntAds_Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Animation started
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Animation ended, start the second animation
        Animation zoomOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
        // Fill-after keeps the view in the animation's final state once zoom_out ends, rather than
        // snapping back.
        zoomOutAnimation.setFillAfter(true);
        view.startAnimation(zoomOutAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Not used in this case
    }
}
