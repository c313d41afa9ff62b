package ads.launch;

import android.view.ViewGroup;

import java.util.Date;

public class BannerCallback extends h7.c_2 {
    public final String unitId;
    public final ViewGroup container;
    public final String placement;
    public final int adType;
    public final AdController adManager;

    @Override
    public void c(h7.m_2 loadError) {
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
