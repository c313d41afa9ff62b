// Stands in for the Google Mobile Ads AppOpenAd (obfuscated as j7.a) and its load callback (a.a_2).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    AppOpenAd(String unitId) {
        super(unitId);
    }

    /** load: the callback gets the ad or the load error. */
    public static void a(Context context, String unitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        AdLoadCallback.answer(unitId, new AppOpenAd(unitId), callback);
    }

    /** show. */
    public void c(Activity activity) {
        show(activity);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
