package ads.launch;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class ImageLoadListener implements f6.f_2 {
    public final String unitId;
    public final ViewGroup container;
    public final String placement;
    public final int adType;
    public final AdController adManager;

    @Override
    public boolean a(Object resource, Object model, g6.h_2 target, m5.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        return false;
    }

    @Override
    public boolean b(p5.r_2 exception, Object model, g6.h_2 target, boolean isFirstResource) {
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
