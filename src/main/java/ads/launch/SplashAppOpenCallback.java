/*
 * Decides what follows the splash's app-open ad. Both callbacks first cancel the launcher's splash
 * timer. The second entry of splashAdTypes then picks the next step: an interstitial shown through
 * AdController or the launcher, or straight on through callback.onDismissed. onAdDismissed acts
 * only while the launcher's timerActive flag is set, and then asks AppOpenManager for an ad again,
 * preloads an interstitial and may show the ad after the splash. AppOpenManager.isReloadNeeded
 * turns true when an app-open ad is ready and false once an interstitial takes over or the ad is
 * dismissed.
 */
package ads.launch;

import android.os.CountDownTimer;

import com.soldeto.dynamicIsland.lockscreen.R;
import com.personal.adsdk.AppOpenManager;

import java.util.Objects;

public class SplashAppOpenCallback implements AppOpenManager.AppOpenCallback {
    public final AdLauncher activity;
    public final AdCallback callback;

    @Override
    public void onAdDismissed() {
        // Throws NullPointerException at once if no launcher was given.
        Objects.requireNonNull(this.activity);
        CountDownTimer timer = this.activity.splashTimer;
        if (timer != null) {
            timer.cancel();
        }
        // When timerActive is false the dismissal does nothing, and callback is never run from
        // this method.
        if (this.activity.timerActive) {
            this.activity.appOpenManager.showAd(new AppOpenManager.AppOpenCallback() {
                @Override
                public void onAdDismissed() {
                    // The ad was dismissed, so no reload is pending and the splash moves on.
                    AppOpenManager.isReloadNeeded = false;
                    SplashAppOpenCallback.this.callback.onDismissed();
                }

                @Override
                public void onAdReady(String str) {
                    // Set first, then cleared again below when an interstitial follows.
                    AppOpenManager.isReloadNeeded = true;
                    // splashAdTypes must hold at least two entries, because index 1 names the ad
                    // kind that follows.
                    if (SplashAppOpenCallback.this.activity.splashAdTypes.get(
                        1).equals("Interstitial")) {
                        AppOpenManager.isReloadNeeded = false;
                        // A preloaded ad is shown at once through AdController. Otherwise the
                        // launcher's showInterstitialAd handles loading and showing.
                        if (AdController.preloadedAd != null) {

                            AdController.getInstance(
                                SplashAppOpenCallback.this.activity
                            ).showInterstitial(
                                R.mipmap.ad_ic_launcher,
                                SplashAppOpenCallback.this.activity,
                                new Callback() {
                                    @Override
                                    public void onDone() {
                                        SplashAppOpenCallback.this.callback.onDismissed();
                                    }
                                }
                            );
                        } else {
                            AdLauncher activity1 =
                            SplashAppOpenCallback.this.activity;
                            activity1.showInterstitialAd(
                                activity1,
                                SplashAppOpenCallback.this.callback
                            );
                        }
                        return;
                    }

                    SplashAppOpenCallback.this.callback.onDismissed();
                }
            });
            // Preloads right after asking for the app-open ad. The guard in loadInterstitial makes
            // this do nothing if a preload is already loading or held.
            AdController.getInstance(
                this.activity
            ).loadInterstitial(
                this.activity,
                AdController.adUnits[1]
            );

            // Neither branch sets an interstitial callback, so whatever is pending in AdController
            // is what runs after it.
            if (AdController.nextAdEnabled.equals("1")) {
                AdController.getInstance(this.activity).
                prepareAd(AdController.adKeys[1]);

                if (AdController.nextAdIsAdMob.equals("1")) {
                    AdController.getInstance(this.activity).showInterstitialNow();
                } else {
                    AdController.getInstance(this.activity).showDefaultAd();
                }

            }

        }

    }

    public SplashAppOpenCallback(AdLauncher adLauncher, AdCallback callback) {
        this.activity = adLauncher;
        this.callback = callback;
    }

    @Override
    public void onAdReady(String str) {
        CountDownTimer timer = this.activity.splashTimer;
        if (timer != null) {
            timer.cancel();
        }
        // Uses the same index-1 rule, and the interstitial branch returns without touching
        // isReloadNeeded.
        if (this.activity.splashAdTypes.get(1).equals("Interstitial")) {
            AdLauncher adLauncher = this.activity;
            adLauncher.showInterstitialAd(adLauncher, this.callback);
            return;
        }
        // Only this path marks a reload, preloads an interstitial and finishes the splash
        // directly.
        AppOpenManager.isReloadNeeded = true;
        AdController.getInstance(this.activity).loadInterstitial(this.activity,
        AdController.adUnits[1]);
        this.callback.onDismissed();
    }
}
