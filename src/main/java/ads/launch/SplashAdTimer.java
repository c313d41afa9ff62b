/*
 * Splash timeout for the app open route. Each tick stores the rounded-up seconds. At the end it
 * marks the timer inactive, then shows the app open ad if AppOpenManager reports "Loaded" and
 * otherwise ends the splash. Either way, it then requests the next interstitial from AdController
 * and, when nextAdEnabled is "1", prepares and shows a further ad.
 */
package ads.launch;

import android.os.CountDownTimer;

import com.personal.adsdk.AppOpenManager;

public class SplashAdTimer extends CountDownTimer {
        public final AdLauncher launcher;
        public final AdCallback callback;

        public SplashAdTimer(AdLauncher launcher, long millisInFuture, long countDownInterval, AdCallback callback) {
            super(millisInFuture, countDownInterval);
            this.launcher = launcher;
            this.callback = callback;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            launcher.splashSecondsLeft = (millisUntilFinished / 1000) + 1;
        }

    @Override
    public void onFinish() {
        launcher.splashSecondsLeft = 0;
        launcher.timerActive = false;
        // Only a loaded ad is shown; a state of "Loading" at this point ends the splash without
        // waiting.
        if (AppOpenManager.adState.equals("Loaded")) {
            launcher.appOpenManager.showAd(new AppOpenManager.AppOpenCallback() {
                @Override
                public void onAdDismissed() {
                    AppOpenManager.isReloadNeeded = false;
                    callback.onDismissed();

                }

                @Override
                public void onAdReady(String error) {
                    AppOpenManager.isReloadNeeded = true;
                    // Needs a second splash type entry, as in "AppOpen,Interstitial"; with only
                    // one entry, get(1) throws.
                    if (launcher.splashAdTypes.get(1).equals("Interstitial")) {
                        launcher.showInterstitialAd(launcher, callback);
                    } else {
                        callback.onDismissed();
                    }}});
        } else {

            AppOpenManager.isReloadNeeded = true;

            callback.onDismissed();
        }
        // Runs right after the show request, without waiting for the ad to close.
        AdController.getInstance(launcher).loadInterstitial(launcher, AdController.adUnits[1]);

        if (AdController.nextAdEnabled.equals("1")) {
            AdController.getInstance(launcher).prepareAd(AdController.adKeys[1]);
            // "1" shows an interstitial now; any other value shows the default ad.
            if (AdController.nextAdIsAdMob.equals("1")) {
                AdController.getInstance(launcher).showInterstitialNow();
            } else {
                AdController.getInstance(launcher).showDefaultAd();
            }
        }
    }

}
