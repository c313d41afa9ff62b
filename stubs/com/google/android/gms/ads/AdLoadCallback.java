// Stands in for the Google Mobile Ads AdLoadCallback (h7.d_2): a is told of a load error, b of the
// loaded full-screen ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback {
    public void a(LoadAdError error) {
    }

    public void b(Object ad) {
    }

    /** Answers a load of unitId: the ad, or the stand-in network's load error. */
    public static void answer(String unitId, Object ad, AdLoadCallback callback) {
        LoadAdError error = LoadAdError.forUnit(unitId);
        if (error != null) callback.a(error);
        else callback.b(ad);
    }
}
