/*
 * Loads at most one AdMob app open ad and shows it when the app comes back to the foreground. The
 * constructor registers for activity callbacks and for process lifecycle events on App.instance.
 * The started and resumed callbacks track the current activity, onAppBackgrounded sets
 * showOnResume, and the next onActivityResumed calls showAd. The load state string and the loaded
 * ad are static, so every instance shares them. loadAd requests an ad only when the network is
 * connected, Admob appears in the interstitial platform preference, and both the app open status
 * flag and the ad unit id preferences are set.
 */
package com.personal.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import ads.launch.AdController;
import ads.launch.AdLauncher;
import ads.launch.App;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;


/** Loads and shows app open ads. */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set true once the ad reports it is on screen, and cleared on dismissal or on a show failure.
     * While true, showAd and the show on resume do nothing.
     */
    public static boolean isShowingAd = false;

    public String appOpenId;

    /**
     * The state moves from Start or Fail to Loading when a request is sent, then to Loaded or Fail
     * from the load callback. It returns to Start after an ad is shown or when ads are disabled.
     */
    public static String adState = "Start";
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public static AppOpenAd appOpenAd = null;
    public boolean wasBackgrounded = false;
    public boolean showOnResume = false;
    public App application;
    /**
     * Wall clock time in milliseconds when the last ad finished loading.
     */
    public static long loadedTimeMillis = 0;
    public Activity currentActivity;
    public static boolean isReloadNeeded = false;

    public String adUnitId;

    /**
     * App.instance must already be set when this constructor runs, because both registrations go
     * through it.
     */
    public AppOpenManager() {
        application = App.instance;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Request an ad. */
    public void loadAd() {

        if (Globals.isNetworkConnected(application)) {

        } else {
            return;
        }

        // This is a substring check. A missing preference reads as an empty string and stops the
        // load.
        if (!AdController.prefs.getString("app_adPlatformSequenceInterstitial", "").contains("Admob")){
            return;
        }
        appOpenId = application.getSharedPreferences(application.getPackageName(),Context.MODE_PRIVATE).getString("AppOpenID2", "");
        boolean appOpenAdStatus = application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE).getBoolean("app_AppOpenAdStatus", false);
        // Blocks a second request while one is in flight or while a loaded ad is waiting to be
        // shown.
        if (adState.equals("Loading") || adState.equals("Loaded")) {
            return;
        }

        // When ads are disabled or no id is stored, any loaded ad is dropped and the state is
        // reset.
        if (!appOpenAdStatus || appOpenId.isEmpty()) {
            appOpenAd = null;
            adState = "Start";
            return;
        }

        if (adState.equals("Start") || adState.equals("Fail")) {
            // Create a new callback.
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd loadedAd) {
                            // Called when an app open ad has loaded.
                            appOpenAd = loadedAd;
                            adState = "Loaded";
                            loadedTimeMillis = System.currentTimeMillis();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Called when an app open ad has failed to load.
                            appOpenAd = null;
                            adState = "Fail";
                        }
                    };
            // Loading is set before the request so that calls made during the load return at the
            // guard above.
            adState = "Loading";
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    application, appOpenId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, android.os.Bundle bundle) {
    }


    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    /**
     * If an ad is already showing or one is loading, nothing happens. A loaded ad is shown on
     * currentActivity. In every other case, including Loaded with a null ad, the state is reset
     * and a new load starts without calling the callback.
     */
    public void showAd(AppOpenCallback callback) {
        if (isShowingAd) {
            return;
        }
        if (adState.equals("Loading")) {
            return;
        } else if (adState.equals("Loaded") && appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    isShowingAd = false;
                    try {
                        // The callback may be null, because onActivityResumed passes null. The
                        // exception that follows is swallowed by this catch.
                        callback.onAdDismissed();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError ad) {
                    isShowingAd = false;
                    try {
                        callback.onAdReady(ad.getMessage());
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                    // A shown ad is used up, so it is cleared and the next load starts right away.
                    // This lets a fresh ad be ready for the next return to the foreground.
                    appOpenAd = null;
                    adState = "Start";
                    isReloadNeeded = false;
                    loadAd();
                }
            });
            appOpenAd.show(currentActivity);
            return;

        } else {
            try {
                appOpenAd = null;
                adState = "Start";
                loadAd();
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // A show is attempted once per return from the background. showOnResume is cleared even
        // when showAd returns without showing anything.
        if (showOnResume && !isShowingAd) {
            showAd(null);
            showOnResume = false;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // ON_STOP of the process lifecycle arms the show for the next resume. It also marks the
        // background state that onActivityDestroyed checks.
        wasBackgrounded = true;
        showOnResume = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the activity in front is forgotten; one that closes behind it leaves it in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
        // This check runs only when the flag is "1". It launches AdLauncher's VPN state
        // observation if the app was backgrounded and the destroyed activity's toString contains
        // activityFilter. wasBackgrounded is reset after every destroy seen while the flag is "1".
        if(AdController.showAdsFlag.equals("1")){
            boolean isTargetActivity = (activity != null && AdController.activityFilter != null && activity.toString().contains(AdController.activityFilter));
            if (wasBackgrounded && isTargetActivity) {
                try {
                    AdLauncher adLauncher = new AdLauncher();
                    adLauncher.observeVpnState();
                } catch (Exception e) {
                }
            }
            wasBackgrounded = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * The interface a caller passes to showAd. onAdReady receives the show failure message, and
     * onAdDismissed runs when the ad is closed.
     */
    public interface AppOpenCallback {
        void onAdReady(String adUrl);

        void onAdDismissed();
    }
}
