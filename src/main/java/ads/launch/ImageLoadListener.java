/*
 * Glide listener for an ad image. When the image fails to load, it clears the ad container and
 * asks AdController to show a fallback native ad there, using the same unit id, placement and
 * type.
 */
package ads.launch;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoadListener implements RequestListener<Drawable> {
    public final String unitId;
    public final ViewGroup container;
    public final String placement;
    public final int adType;
    public final AdController adManager;

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide go on and put the image into its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The container is emptied before the fallback is drawn into it. Returning false
        // afterwards leaves Glide's own failure handling in place.
        container.removeAllViews();
        adManager.showFallbackNative(container, unitId, placement, adType);
        return false;
    }

    public ImageLoadListener(AdController adController, ViewGroup viewGroup, String unitId, String placement, int adType) {
        this.adManager = adController;
        this.container = viewGroup;
        this.unitId = unitId;
        this.placement = placement;
        this.adType = adType;
    }
}
