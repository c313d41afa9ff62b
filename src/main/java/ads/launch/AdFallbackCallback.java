/*
 * Records the outcome of an AdMob interstitial load in AdController's static preloadedAd and
 * interstitialStatus. loadInterstitial, showInterstitial and onFallbackFinished read those fields.
 * The adController and activity fields are held for the objects this callback is passed to.
 */
package ads.launch;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the preloaded interstitial: keeps the loaded ad, or marks the load failed so
 * that the request falls back. The preloaded ad's show callback (InterstitialCallback) is handed
 * one as well, to preload the next ad from the activity the ad was shown in.
 */
public class AdFallbackCallback extends InterstitialAdLoadCallback {
    public final AdController adController;
    public final Activity activity;

    public AdFallbackCallback(AdController adController, Activity activity) {
        this.adController = adController;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing the ad and marking Fail lets loadInterstitial try again and lets
        // onFallbackFinished switch to the house ad.
        AdController.preloadedAd = null;
        AdController.interstitialStatus = "Fail";
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdController.preloadedAd = ad;
        AdController.interstitialStatus = "Loaded";
    }
}
