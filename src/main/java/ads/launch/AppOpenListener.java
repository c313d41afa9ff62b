/*
 * Full-screen callback for the splash interstitial. Dismissal clears the reload flag and ends the
 * splash. A show failure sets the flag, starts another interstitial load and ends the splash.
 * Showing only empties the static ad and requests the next one.
 */
package ads.launch;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.personal.adsdk.AppOpenManager;

public class AppOpenListener extends FullScreenContentCallback {
            public final AdLauncher launcher;
            public final AdCallback callback;

    public AppOpenListener(AdLauncher launcher, AdCallback callback) {
        this.launcher = launcher;
        this.callback = callback;
    }

    @Override
            public void onAdDismissedFullScreenContent() {

                    // A shown and closed ad counts as done, so no reload is flagged.
                    AppOpenManager.isReloadNeeded = false;
                    callback.onDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

                    AppOpenManager.isReloadNeeded = true;
                    AdController.getInstance(launcher).loadInterstitial(launcher, AdController.adUnits[1]);

                    callback.onDismissed();



            }

            @Override
            public void onAdShowedFullScreenContent() {
                 // A shown ad can't be shown again, so the static slot is emptied before the next
                 // load.
                 AdLauncher.interstitialAd = null;
                 AppOpenManager.isReloadNeeded = false;
                    AdController.getInstance(launcher).loadInterstitial(launcher, AdController.adUnits[1]);



            }}
