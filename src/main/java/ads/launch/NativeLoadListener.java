package ads.launch;

import android.view.ViewGroup;

import java.util.Date;

public class NativeLoadListener implements w7.b_2.c_2 {
    public final String unitId;
    public final ViewGroup container;
    public final String placement;
    public final int adType;
    public final AdController adManager;

    @Override
    public void a(w7.b_2 nativeAd) {
        AdController.nativeAdStatus = "Loaded";
        new Date().getTime();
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
