// Stands in for the Google Mobile Ads InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String unitId) {
        super(unitId);
    }

    /** The callback gets the ad or the load error. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Answered before load returns; the real SDK answers asynchronously.
        AdLoadCallback.answer(adUnitId, new InterstitialAd(adUnitId), callback);
    }
}
