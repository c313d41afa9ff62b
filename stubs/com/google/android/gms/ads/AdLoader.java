// Stands in for the Google Mobile Ads AdLoader (h7.e_2) for native ads: a served load hands the
// stand-in native ad to the loaded listener, then tells the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.StandInNativeAd;

public class AdLoader {
    final Context context;
    final String unitId;
    final NativeAd.OnNativeAdLoadedListener loaded;
    final AdListener listener;

    public AdLoader(Context context, String unitId, NativeAd.OnNativeAdLoadedListener loaded, AdListener listener) {
        this.context = context;
        this.unitId = unitId;
        this.loaded = loaded;
        this.listener = listener;
    }

    /** loadAd. */
    public void a(AdRequest request) {
        LoadAdError error = LoadAdError.forUnit(unitId);
        if (error != null) {
            listener.c(error);
            return;
        }
        loaded.a(new StandInNativeAd(unitId));
        listener.e();
    }
}
