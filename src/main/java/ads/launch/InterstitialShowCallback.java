/*
 * Full-screen callback for AdController's interstitial. Dismissal and show failure both call
 * onFallbackFinished, while showing only frees the static ad and loads the next one.
 */
package ads.launch;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class  InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback host;

    public InterstitialShowCallback(InterstitialLoadCallback host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // In ad mode 2, the next first ad type is recalculated from the "Admob", "I", "First"
        // entry before finishing.
        if (AdController.adMode == 2) host.home.firstAdType = host.home.getAdType("Admob", "I", "First");
        host.home.onFallbackFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        host.home.onFallbackFinished();
        host.home.loadInterstitial(host.activity, AdController.adUnits[1]);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A shown ad can't be shown again, so the slot is emptied before reloading.
        AdController.interstitialAd = null;
        host.home.loadInterstitial(host.activity, AdController.adUnits[1]);
    }
}
