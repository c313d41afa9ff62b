// Stands in for the Google Mobile Ads LoadAdError. The stand-in network decides here: an empty ad
// unit id gets this error, any other is served a stand-in ad.
package com.google.android.gms.ads;

/**
 * The real error also carries getResponseInfo; none here.
 */
public class LoadAdError extends AdError {
    private LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The load error for unitId, or null when the stand-in network serves it. */
    public static LoadAdError forUnit(String unitId) {
        return unitId == null || unitId.isEmpty() ? new LoadAdError(1, "Invalid request: empty ad unit id", ERROR_DOMAIN) : null;
    }

    /** Tells listener of the load error for unitId, when there is one; true then. */
    static boolean toldFailed(String unitId, AdListener listener) {
        LoadAdError error = forUnit(unitId);
        if (error != null) listener.onAdFailedToLoad(error);
        return error != null;
    }
}
