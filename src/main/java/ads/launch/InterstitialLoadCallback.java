/*
 * Load callback for AdController's own interstitial. It closes the progress dialog either way. A
 * loaded ad is shown on the given activity with InterstitialShowCallback; a failure starts another
 * load and calls onFallbackFinished.
 */
package ads.launch;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdController home;
    public final Dialog progressDialog;
    public final Activity activity;

    public InterstitialLoadCallback(AdController home, Dialog progressDialog, Activity activity) {
        this.home = home;
        this.progressDialog = progressDialog;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError interstitialAdError) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The static slot is cleared so a failed load leaves no earlier ad in place.
        AdController.interstitialAd = null;
        home.loadInterstitial(activity, AdController.adUnits[1]);
        home.onFallbackFinished();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdController.interstitialAd = ad;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AdController.interstitialAd.show(activity);
        // The show callback receives this object so it can reach home and activity.
        AdController.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(this));


    }
}
