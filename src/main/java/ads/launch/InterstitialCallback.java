/*
 * Updates AdController's shared interstitial status as an interstitial moves through its
 * full-screen lifecycle. Through the AdFallbackCallback it wraps, it either resumes the app flow
 * via onFallbackFinished or preloads the next ad.
 */
package ads.launch;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {
    public final AdFallbackCallback callback;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdController.interstitialStatus = "Fail";
        this.callback.adController.onFallbackFinished();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Once shown, the preloaded ad is spent, so it is cleared and the next one is requested
        // with the second ad unit for the same activity.
        AdController.preloadedAd = null;
        AdController.interstitialStatus = "Start";
        AdFallbackCallback fallback = this.callback;
        AdController adController = fallback.adController;
        adController.loadInterstitial(fallback.activity, AdController.adUnits[1]);
    }

    public InterstitialCallback(AdFallbackCallback fallback) {
        this.callback = fallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Only in ad mode 2 is the first ad type recomputed after dismissal; onFallbackFinished
        // runs either way.
        if (AdController.adMode == 2) {
            AdController adController = this.callback.adController;
            int slot = AdController.adSlot;
            this.callback.adController.firstAdType = adController.getAdType("Admob", "I", "First");
        }
        this.callback.adController.onFallbackFinished();
    }
}
