/*
 * Handles banner load failures: it clears the shared native-ad state, marks it failed, and asks
 * AdController to show its fallback native ad in the same container.
 */
package ads.launch;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

public class BannerCallback extends AdListener {
    public final String unitId;
    public final ViewGroup container;
    public final String placement;
    public final int adType;
    public final AdController adManager;

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        // Both statics live on AdController and are shared with NativeLoadListener, which sets the
        // status to "Loaded".
        AdController.loadedNativeAd = null;
        AdController.nativeAdStatus = "Fail";
        new Date().getTime();
        adManager.showFallbackNative(container, unitId, placement, adType);
    }

    public BannerCallback(AdController adController, ViewGroup viewGroup, String unitId, String placement, int adType) {
        this.adManager = adController;
        this.container = viewGroup;
        this.unitId = unitId;
        this.placement = placement;
        this.adType = adType;
    }
}
