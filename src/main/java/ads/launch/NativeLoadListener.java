/*
 * Receives a loaded native ad, marks the shared native status "Loaded", and hands the ad to
 * AdController.showNativeAd with the container, unit id, placement and type captured at
 * construction.
 */
package ads.launch;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Date;

public class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final String unitId;
    public final ViewGroup container;
    public final String placement;
    public final int adType;
    public final AdController adManager;

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        AdController.nativeAdStatus = "Loaded";
        new Date().getTime();
        // BannerCallback writes "Fail" to the same status field when a load fails.
        adManager.showNativeAd(nativeAd, container, unitId, placement, adType);
    }

    public NativeLoadListener(AdController adController, ViewGroup viewGroup, String unitId, String placement, int adType) {
        this.adManager = adController;
        this.container = viewGroup;
        this.unitId = unitId;
        this.placement = placement;
        this.adType = adType;
    }
}
