/*
 * Load callback for app open ads. It writes the outcome into AppOpenManager's static ad, state and
 * load time, then notifies the AppOpenCallback: onAdDismissed on success, onAdReady with the error
 * message on failure.
 */
package ads.launch;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.util.DefaultClock;
import com.personal.adsdk.AppOpenManager;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback{

        public final AppOpenManager.AppOpenCallback listener;

        /**
         * The manager argument is not kept; only the callback is.
         */
        public AppOpenLoadCallback(AppOpenManager appOpenManager, AppOpenManager.AppOpenCallback appOpenCallback) {
                this.listener = appOpenCallback;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppOpenManager.isReloadNeeded = true;
                AppOpenManager.appOpenAd = null;
                AppOpenManager.adState = "Fail";
                AppOpenManager.isReloadNeeded = true;
                listener.onAdReady(loadAdError.getMessage());
        }

        @Override
        public void onAdLoaded(AppOpenAd ad) {

                AppOpenManager.isReloadNeeded = false;
                AppOpenManager.appOpenAd = ad;
                AppOpenManager.adState = "Loaded";
                // This load time feeds the four-hour reuse check in AdLauncher.showAppOpenAd.
                AppOpenManager.loadedTimeMillis = DefaultClock.getInstance().currentTimeMillis();
                listener.onAdDismissed();


        }}
