// Stands in for the Google Mobile Ads LoadAdError (obfuscated as h7.m_2). The stand-in network
// decides here: an empty ad unit id gets this error, any other is served a stand-in ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The load error for unitId, or null when the stand-in network serves it. */
    public static LoadAdError forUnit(String unitId) {
        return unitId == null || unitId.isEmpty() ? new LoadAdError(1, "Invalid request: empty ad unit id") : null;
    }
}
