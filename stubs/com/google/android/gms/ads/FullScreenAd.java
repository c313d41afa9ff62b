// The shared base of the Google Mobile Ads full-screen ads (interstitial, app open) in this
// stand-in: the stand-in network's ad shows nothing; once shown it reports shown then dismissed, on
// the main thread after the caller has set its callback.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    /** Marks every ad of the stand-in network. */
    public static final String MARK = "Stand-in ad";
    public final String unitId;
    FullScreenContentCallback callback;

    protected FullScreenAd(String unitId) {
        this.unitId = unitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Each call reports again; a real full-screen ad can be shown only once, and dismissal
        // waits for the user.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) return;
            if (activity == null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(4, "No activity to show the ad in", AdError.ERROR_DOMAIN));
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    @Override
    public String toString() {
        return MARK + " for " + unitId;
    }
}
