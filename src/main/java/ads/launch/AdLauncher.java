/*
 * Runs the launch sequence of an activity. A non-cancelable connect dialog comes first. Then,
 * through the VPN callbacks, loadInterstitialAd reads comma-separated preference lists to pick a
 * splash ad, either an app open ad or an interstitial. Every route ends by calling the given
 * AdCallback's onDismissed, whether the ad showed, failed or timed out. Countdown timers run
 * beside each ad load, so whichever of load or timeout comes first decides what happens next.
 * State is shared through statics: AppOpenManager's adState, appOpenAd, loadedTimeMillis and
 * isReloadNeeded, and this class's interstitialAd.
 */
package ads.launch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.anchorfree.sdk.ReportToCallbackStep;
import com.anchorfree.sdk.StopVpnStep;
import com.anchorfree.sdk.Task;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.VPN;
import com.anchorfree.sdk.VpnController;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;
import com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.Outcome;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.util.DefaultClock;
import com.soldeto.dynamicIsland.lockscreen.R;
import com.personal.adsdk.AppOpenManager;
import com.personal.adsdk.Globals;

import java.util.ArrayList;
import java.util.List;

public class AdLauncher extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Created in startAdFlow; onDestroy removes timeoutRunnable from it.
     */
    public Handler handler;
    public Runnable timeoutRunnable;
    public AppOpenManager appOpenManager;
    /**
     * Started by showAppOpenAd; when it finishes, SplashAdTimer either shows a loaded app open ad
     * or ends the splash.
     */
    public CountDownTimer splashTimer;

    public CountDownTimer interstitialTimer;
    /**
     * Static so that AppOpenListener can empty it once the ad has shown.
     */
    public static InterstitialAd interstitialAd;

    public static boolean adEnabled;
    public int attempts;
    /**
     * Seconds left on each timer, rounded up on every tick and set to 0 when the timer finishes.
     */
    public long splashSecondsLeft,interstitialSecondsLeft;
    public boolean timerActive = true;
    public boolean isShowing;
    public String lastError;
    public String pendingTag = "";
    /**
     * Filled from the comma-separated preference by showSplashAd; index 0 picks the splash route,
     * and SplashAdTimer reads index 1 as the fallback.
     */
    public ArrayList<String> splashAdTypes = new ArrayList<>();
    /**
     * Filled from the comma-separated interstitial platform preference; only index 0 is read.
     */
    public ArrayList<String> interstitialAdPlatforms = new ArrayList<>();
    public UnifiedSDK vpnManager;
    public List<String> serverList = new ArrayList<>();



    /**
     * Waits for the VPN controller's last operation, then runs StopVpnStep with reason "m_ui" on
     * the UI thread. The outcome goes to sessionCallback on the controller's callback executor;
     * only an error has an effect, shown through showVpnError.
     */
    public void  observeVpnState(){
        VPN vpnSession = UnifiedSDK.getInstance().getVPN();
        CompletableCallback sessionCallback = new CompletableCallback() {
            @Override
            public void error(VpnException th) {
                showVpnError(th);
            }

            @Override
            public void complete() {

            }
        };

        ((VpnController) vpnSession).lastOperation
                .delay(0L)
                .onSuccess(new StopVpnStep((VpnController) vpnSession, "m_ui"), Task.UI_THREAD_EXECUTOR, null)
                .continueWith(new ReportToCallbackStep(sessionCallback), ((VpnController) vpnSession).callbackExecutor, null);

    }
    /**
     * Picks a toast message by the error's class and code; VPN or other errors not matched here
     * return early and show nothing. For example, a HydraVpnTransportException with code
     * HYDRA_DCN_BLOCKED_BW gives "Client traffic exceeded".
     */
    public void showVpnError(Throwable error) {
        String errorMessage ;

        if (error instanceof NetworkRelatedException) {
            errorMessage = "Check internet connection";
        } else if (error instanceof VpnException) {
            // Handle specific VPN errors
            if (error instanceof VpnPermissionRevokedException) {
                errorMessage = "User revoked vpn permissions";
            } else if (error instanceof VpnPermissionDeniedException) {
                errorMessage = "User canceled to grant vpn permissions";
            } else if (error instanceof HydraVpnTransportException) {
                // Transport error
                switch (((HydraVpnTransportException) error).getCode()) {
                    case HydraVpnTransportException.HYDRA_ERROR_BROKEN:
                        errorMessage = "Connection with vpn server was lost";
                        break;
                    case HydraVpnTransportException.HYDRA_DCN_BLOCKED_BW:
                        errorMessage = "Client traffic exceeded";
                        break;
                    default:
                        errorMessage = "Error in VPN transport";
                        break;
                }
            }else {
                return; // Unknown VPNException
            }
        } else if (error instanceof PartnerApiException) {
            // Handle specific API errors

            String errorCode = ((PartnerApiException) error).getContent();
            // The partner error's content string is matched against PartnerApiException's code
            // constants.
            switch (errorCode) {
                case PartnerApiException.CODE_TRAFFIC_EXCEED:
                    errorMessage = "Server unavailable";
                    break;
                case PartnerApiException.CODE_NOT_AUTHORIZED:
                    errorMessage = "User unauthorized";
                    break;
                default:
                    errorMessage = "Other error. Check PartnerApiException constants";
                    break;
            }
        }else{
            return; // Unknown error type
        }

        showToast(errorMessage);
    }


    /**
     * Shows a non-cancelable progress dialog while an interstitial loads from
     * AdController.adUnits[1], racing a 4-second InterstitialAdTimer. On load, the timer is
     * cancelled, the dialog closed and the ad shown, and AppOpenListener is left to call
     * onDismissed. On failure, the timer is cancelled, another interstitial load is requested on
     * AdController and the callback runs at once.
     */
    public void showInterstitialAd(Activity activity, AdCallback callback) {
        // 4 seconds becomes a 4000 ms countdown ticking every 1000 ms.
        interstitialSecondsLeft = 4;
        interstitialTimer = new InterstitialAdTimer(this, interstitialSecondsLeft * 1000, 1000, callback);
        interstitialTimer.start();

        // Inflated with no parent, since the dialog takes it as its content.
        @SuppressLint("InflateParams") View progressDialogView = LayoutInflater.from(activity).inflate(R.layout.fb_ad_progress_dialog, null);
        final Dialog progressDialog = new Dialog(activity, R.style.AppAlertDialog);
        progressDialog.setContentView(progressDialogView);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // making dialog background transparent
        if (!progressDialog.isShowing())
            progressDialog.show();





        InterstitialAd.load(activity, AdController.adUnits[1], new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError interstitialAdError) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (interstitialTimer != null)
                    interstitialTimer.cancel();
                interstitialAd = null;
                // Flags the app open side for a reload and starts a fresh interstitial load on
                // AdController before the splash ends.
                AppOpenManager.isReloadNeeded=true;
                AdController.getInstance(AdLauncher.this).loadInterstitial(AdLauncher.this, AdController.adUnits[1]);
                callback.onDismissed();
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                if (interstitialTimer != null)
                    interstitialTimer.cancel();
                interstitialAd = ad;
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The activity passed in, not this launcher, hosts the ad.
                interstitialAd.show(activity);
                interstitialAd.setFullScreenContentCallback(new AppOpenListener(AdLauncher.this, callback));
            }
        });
    }




    /**
     * Prepares an AppOpenManager and starts the splash timeout. While the network is up and no
     * load is in flight, it either reuses a recent loaded ad or starts loading one; SplashAdTimer
     * decides at timeout whether a loaded ad is shown.
     */
    public void showAppOpenAd(AdCallback callback) {
        appOpenManager = new AppOpenManager();
        // The manager learns of activities started after it; the launcher has started already.
        appOpenManager.currentActivity = this;

        // The timeout arrives as a string, so "5" gives a 5000 ms timer; a non-numeric value
        // throws NumberFormatException here.
        splashSecondsLeft = Long.parseLong(AdController.splashTimeoutSeconds);
        splashTimer = new SplashAdTimer(this, splashSecondsLeft * 1000, 1000, callback);
        splashTimer.start();

        AppOpenManager manager = appOpenManager;
        SplashAppOpenCallback appOpenCallback = new SplashAppOpenCallback(this, callback);
        // With no network, or a load already running, nothing is loaded here and only the timer's
        // finish moves the splash on.
        if (Globals.isNetworkConnected(manager.application) && !AppOpenManager.adState.equals("Loading")) {
            // a loaded app open ad is reused for up to four hours
            boolean isAdAvailable = AppOpenManager.appOpenAd != null
                    && DefaultClock.getInstance().currentTimeMillis() - AppOpenManager.loadedTimeMillis < 14400000L
                    && AppOpenManager.adState.equals("Loaded");
            // Example: an ad loaded five hours ago is 18000000 ms old, which is over 14400000. It
            // is dropped and the state goes back to "Start", which the check below turns into a
            // new load.
            if (!isAdAvailable) {
                AppOpenManager.appOpenAd = null;
                AppOpenManager.adState = "Start";
            }
            if (isAdAvailable) {
                // A reusable ad goes straight to the callback without loading again.
                appOpenCallback.onAdDismissed();
            }
            // "Start" (possibly set just above) and "Fail" begin a load. "Loading" marks it in
            // flight, so a second call skips the whole block.
            if (AppOpenManager.adState.equals("Start") || AppOpenManager.adState.equals("Fail")) {
                manager.loadCallback = new AppOpenLoadCallback(manager, appOpenCallback);
                AppOpenManager.adState = "Loading";
                AdRequest adRequest = new AdRequest.Builder().build();
                Application application = manager.application;
                // The unit id comes from the shared preferences file named after the package,
                // under key "AppOpenID1", and is also kept on the manager.
                String adUnitId = manager.adUnitId = application.getSharedPreferences(application.getPackageName(), 0).getString("AppOpenID1", "");
                AppOpenAd.load(manager.application, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, manager.loadCallback);
            }
        }
    }

    /////////LoadInterstitialAd/////////////////////////////////////////

    public void loadInterstitialAd(Activity activity, AdCallback callback) {
        try {

            // A comma-separated platform order, such as "Admob,MyCustomAds"; only the first entry
            // is acted on.
            String adplatforms = AdController.prefs.getString("app_adPlatformSequenceInterstitial", "");



            if (!adplatforms.isEmpty()) {
                String[] split = adplatforms.split(",");
                for (int i = 0; i < split.length; i++) {
                    interstitialAdPlatforms.add(split[i]);
                }
            }

            // With ads off, the splash ends at once.
            if (AdController.adsEnabled) {

                // With no entries in the list, get(0) throws and the catch below ends the splash.
                if (interstitialAdPlatforms.get(0).equals("Admob")) {
                    showSplashAd(activity, callback);
                } else if (interstitialAdPlatforms.get(0).equals("MyCustomAds")) {
                    // The custom ad reports back through onDone, which ends the splash.
                    AdController.getInstance(this).showCustomAd(this, new Callback() {
                        @Override
                        public void onDone() {
                            callback.onDismissed();
                        }
                    });

                } else if (interstitialAdPlatforms.get(0).equals("Facebookaudiencenetwork")) {
                    // No ad is shown for this platform; the splash ends at once.
                    callback.onDismissed();
                } else {
                    callback.onDismissed();

                }
            } else {
                callback.onDismissed();

            }

        } catch (Exception e) {
            // A missing platform preference, or a step that fails, lets the splash go on.
            callback.onDismissed();
        }

    }


    /**
     * True only when an active network exists and reports connected; a null from
     * getActiveNetworkInfo counts as offline.
     */
    public boolean isNetworkAvailable() {
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    /////////ShowSplashAd/////////////////////////////////////////

    public void showSplashAd(Activity activity, AdCallback callback) {

        // Comma-separated splash types, such as "AppOpen,Interstitial"; SplashAdTimer reads the
        // second entry when an app open ad fails to show.
        String splashPref = AdController.prefs.getString("appSplashAdType", "");
        // The "AppOpen" route needs this id; with it empty, an "AppOpen" first entry falls to the
        // last branch.
        String openid = AdController.prefs.getString("AppOpenID1", "");


        boolean isAdAvailable = false;

        if (!splashPref.isEmpty()) {
            String[] split = splashPref.split(",");
            for (int i = 0; i < split.length; i++) {
                splashAdTypes.add(split[i]);
            }
        }

        // With no splash ad type set, the size check below lets the splash go on.
        if (splashAdTypes.isEmpty() || splashAdTypes.get(0).equals("AppOpen") && !openid.isEmpty()) {
            // Example: "AppOpen" with an id set gives size 1, so showAppOpenAd runs; an empty
            // preference gives size 0 and ends the splash.
            isAdAvailable = splashAdTypes.size() != 0;

            if (isAdAvailable) {

                showAppOpenAd(callback);

            } else {
                callback.onDismissed();
            }
        } else if (splashAdTypes.get(0).equals("Interstitial")) {

            // Shown on this launcher rather than on the activity passed in.
            showInterstitialAd(this, callback);


        } else {
            // A timer left from an earlier showAppOpenAd call is stopped before the splash ends
            // here.
            if (splashTimer != null) {
                splashTimer.cancel();
            }
            callback.onDismissed();

        }
    }



    /**
     * Starts the launch flow: the connect dialog's ticker, and with the network up the VPN step or
     * the splash ad through VpnSetupCallback; offline, the dialog waits for its button. The callback
     * runs once the flow is over.
     */
    public void startAdFlow(AdCallback callback) {
        AdController.getInstance(this);
        // The no-argument Handler binds to the calling thread's Looper, so startAdFlow must run on
        // a thread that has one, normally the main thread.
        handler = new Handler();
        Dialog dialog = new Dialog(this, R.style.AppAlertDialog);
        dialog.setContentView(R.layout.connect_dialog);
        dialog.setCancelable(false);
        TextView statusText = dialog.findViewById(R.id.connect_status);
        // One context object carries the launcher, dialog, status text and callback to the ticker
        // and to the callbacks below.
        ConnectContext context = new ConnectContext(this, this, dialog, statusText, callback);
        RetryTicker ticker = new RetryTicker(context);
        // Once the flow goes on, the dialog and its ticker are done.
        VpnSetupCallback next = new VpnSetupCallback(context) {
            @Override
            public void onDismissed() {
                dialog.dismiss();
                handler.removeCallbacks(ticker);
                super.onDismissed();
            }
        };
        // The button's listener gets the same next callback, so leaving by the button also closes
        // the dialog and stops the ticker.
        dialog.findViewById(R.id.connect_button).setOnClickListener(new SettingsClickListener(this, next));
        // Kept in a field so that onDestroy can remove the ticker from the handler.
        timeoutRunnable = ticker;
        handler.post(timeoutRunnable);
        if (isNetworkAvailable()) {
            ConnectListener listener = new ConnectListener(this, dialog, statusText, this, next);
            // Posted after the ticker, so the handler runs the ticker's first pass before the
            // listener.
            handler.post(() -> listener.onOutcome(new Outcome()));
        }
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // handler is set only in startAdFlow, so onDestroy relies on that method having run.
        handler.removeCallbacks(timeoutRunnable);
    }

}
