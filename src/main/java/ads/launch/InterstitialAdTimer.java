/*
 * Timeout for the splash interstitial load. Each tick keeps interstitialSecondsLeft rounded up. On
 * finish, it flags a reload, requests another interstitial from AdController and ends the splash.
 */
package ads.launch;

import android.os.CountDownTimer;

import com.personal.adsdk.AppOpenManager;

public class InterstitialAdTimer extends CountDownTimer {
        public final AdLauncher launcher;
        public final AdCallback callback;

        public InterstitialAdTimer(AdLauncher launcher, long millisInFuture, long countDownInterval, AdCallback callback) {
            super(millisInFuture, countDownInterval);
            this.launcher = launcher;
            this.callback = callback;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: 2500 ms left gives 2 + 1 = 3 seconds.
            launcher.interstitialSecondsLeft = (millisUntilFinished / 1000) + 1;
        }

    @Override
    public void onFinish() {
        launcher.interstitialSecondsLeft = 0;
        AppOpenManager.isReloadNeeded = true;
        AdController.getInstance(launcher).loadInterstitial(launcher, AdController.adUnits[1]);
        callback.onDismissed();
    }


}
