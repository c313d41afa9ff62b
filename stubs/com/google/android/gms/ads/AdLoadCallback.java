// Stands in for the Google Mobile Ads AdLoadCallback: told of a load error or of the loaded
// full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(AdT ad) {
    }

    /** Answers a load of unitId: the ad, or the stand-in network's load error. */
    public static <AdT> void answer(String unitId, AdT ad, AdLoadCallback<AdT> callback) {
        // Answers at once, inside load; the real SDK answers asynchronously.
        LoadAdError error = LoadAdError.forUnit(unitId);
        if (error != null) callback.onAdFailedToLoad(error);
        else callback.onAdLoaded(ad);
    }
}
