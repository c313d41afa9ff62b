/*
 * Records banner load results on AdController. A loaded AdView is stored with state "Loaded", and
 * a failure clears it with state "Fail"; both stamp openAdLoadedTime with the current time. Click,
 * open, close and impression events are ignored.
 */
package ads.launch;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadCallback extends AdListener {
    public final AdView loadedAd;
    public final AdController home;

    public AdLoadCallback(AdController home, AdView loadedAd) {
        this.home = home;
        this.loadedAd = loadedAd;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        home.openAd = null;
        home.openAdState = "Fail";
        // The time is stamped on failure too, so it marks the last attempt, not only the last
        // success.
        AdController.openAdLoadedTime = DefaultClock.getInstance().currentTimeMillis();
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdLoaded() {
        home.openAdState = "Loaded";
        AdController.openAdLoadedTime = DefaultClock.getInstance().currentTimeMillis();
        home.openAd = loadedAd;
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClicked() {
    }
}
