/*
 * Reuses ZoomOutAnimationListener's start handling for a slide-in animation.
 */
package ads;

import android.view.View;
import android.view.animation.Animation;

import ads.launch.ZoomOutAnimationListener;

import com.personal.adsdk.CustomIntAds_Activity;

/** Shows the house ad's icon as its slide-in starts, like ZoomOutAnimationListener, but leaves it where the slide ends. */
public class SlideInAnimationListener extends ZoomOutAnimationListener {
    public SlideInAnimationListener(CustomIntAds_Activity activity, View view) {
        super(activity, view);
    }

    /**
     * Left empty with no super call, so the parent's end handling never runs here.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }
}
