// Stands in for the Google Mobile Ads AdLoader and its Builder, for native ads: a served load hands
// the stand-in native ad to the loaded listener, then tells the ad listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.StandInNativeAd;

public class AdLoader {
    final Context context;
    final String unitId;
    final NativeAd.OnNativeAdLoadedListener loaded;
    final AdListener listener;

    AdLoader(Context context, String unitId, NativeAd.OnNativeAdLoadedListener loaded, AdListener listener) {
        this.context = context;
        this.unitId = unitId;
        this.loaded = loaded;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the real SDK, which loads asynchronously, both listeners are told before loadAd
        // returns.
        if (LoadAdError.toldFailed(unitId, listener)) return;
        loaded.onNativeAdLoaded(new StandInNativeAd(unitId));
        listener.onAdLoaded();
    }

    public static class Builder {
        final Context context;
        final String unitId;
        NativeAd.OnNativeAdLoadedListener loaded;
        AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.unitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            loaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, unitId, loaded, listener);
        }
    }
}
