// Stands in for the Google Mobile Ads InterstitialAd (obfuscated as s7.a).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
    InterstitialAd(String unitId) {
        super(unitId);
    }

    /** load: the callback gets the ad or the load error. */
    public static void a(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdLoadCallback.answer(unitId, new InterstitialAd(unitId), callback);
    }

    /** show. */
    public void d(Activity activity) {
        show(activity);
    }
}
