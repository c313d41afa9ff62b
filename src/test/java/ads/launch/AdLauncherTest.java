/*
 * Tests AdLauncher's splash flow. startAdFlow may show a connectivity dialog and run a VPN step,
 * then shows an app-open ad, an interstitial or nothing, and every path must tell the callback to
 * go on exactly once. setUp clears the statics of AdController, AppOpenManager and the VPN SDK's
 * instance list, because they outlive an activity and would carry state between tests. The tests
 * advance the main looper by set times so that timers, tickers and posted work play out.
 * startWithAds writes the ad settings before launching a new activity, so that activity reads
 * them.
 */
package ads.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.anchorfree.partner.api.response.User;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;
import com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.personal.adsdk.AppOpenManager;
import com.soldeto.dynamicIsland.lockscreen.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdLauncherTest {
    /** How often the splash was told to go on: onDismissed, onLoaded. */
    private final int[] done = new int[2];
    /**
     * onError and onResult are ignored, so only going on and loading are counted.
     */
    private final AdCallback callback = new AdCallback() {
        public void onLoaded() { done[1]++; }
        public void onDismissed() { done[0]++; }
        public void onError(String error) { }
        public void onResult(JSONObject json) { }
    };
    private ActivityController<AdLauncher> controller;
    private AdLauncher launcher;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        AdControllerTest.reset();
        // With ads off and vpnMode 0, the plain flow skips both ads and the VPN, which the first
        // test relies on.
        AdController.adsEnabled = false;
        AdController.vpnMode = 0;
        AdController.vpnEnabled = AdController.vpnRequired = AdController.vpnRetryEnabled = "";
        // A comma-separated list of two servers. The VPN test expects one of them to be picked.
        AdController.selectedServer = "us,de";
        // Null, so that no earlier test's preference store is reused.
        AdController.prefs = null;
        AdLauncher.adEnabled = false;
        AppOpenManager.adState = "Start";
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        UnifiedSDK.instances.clear();
        launcher = launch();
        // The launcher's package-named preferences, which are where the ad settings in these tests
        // are written.
        prefs = launcher.getSharedPreferences(launcher.getPackageName(), Context.MODE_PRIVATE);
    }

    private AdLauncher launch() {
        controller = Robolectric.buildActivity(AdLauncher.class).setup();
        return controller.get();
    }

    /** Ads on, without the VPN, in platforms and splashTypes order; the splash flow started and idled. */
    private AdLauncher startWithAds(String platforms, String splashTypes) {
        AdController.adsEnabled = true;
        AdController.vpnMode = 1;
        // commit writes synchronously, so the settings are stored before the next activity is
        // launched. AppOpenID1 is the unit id the first splash test expects the app-open manager
        // to use.
        prefs.edit().putString("app_adPlatformSequenceInterstitial", platforms)
                .putString("appSplashAdType", splashTypes).putString("AppOpenID1", "open-1").commit();
        AdLauncher started = launch();
        started.startAdFlow(callback);
        // idle(0) runs everything already due without moving the clock, so delayed work such as
        // timers stays pending.
        idle(0);
        return started;
    }

    private void idle(long millis) {
        // idleFor moves the looper's clock on by the given time and runs every task that falls
        // due, so idle(5000) plays out a five-second timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void withNothingSetTheSplashGoesOnAtOnceAndDestroyStopsTheTicker() {
        launcher.startAdFlow(callback);
        idle(0);
        assertEquals(1, done[0]);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(launcher.isShowing);
        controller.pause().stop().destroy();
        // Cleared by hand, so that a ticker still running after destroy would show up by setting
        // it back to true.
        launcher.isShowing = false;
        idle(3000);
        assertFalse(launcher.isShowing);
        assertEquals(1, done[0]);
    }

    @Test
    public void connectDialogOfflineOpensSettingsAndOnceOnlineGoesOn() {
        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // No active network stands for being offline. vpnMode 1 makes the flow check connectivity
        // first.
        shadowOf(cm).setActiveNetworkInfo(null);
        AdController.vpnMode = 1;
        launcher.startAdFlow(callback);
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView status = dialog.findViewById(R.id.connect_status);
        assertTrue(dialog.isShowing());
        assertEquals(launcher.getString(R.string.connect_internet), status.getText().toString());
        // While offline, the button opens the system settings and the flow keeps waiting.
        dialog.findViewById(R.id.connect_button).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        assertEquals(0, done[0]);

        shadowOf(cm).setActiveNetworkInfo(online);
        // Back online, the ticker changes the status to retry within a second. The button now goes
        // on and closes the dialog instead of opening settings.
        idle(1000);
        assertEquals(launcher.getString(R.string.retry), status.getText().toString());
        dialog.findViewById(R.id.connect_button).performClick();
        idle(0);
        assertEquals(1, done[0]);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        // The flow went on: its ticker is gone, so going offline later shows no dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        idle(3000);
        assertFalse(dialog.isShowing());
        assertEquals(1, done[0]);
    }

    @Test
    public void splashAdChoiceAppOpenInterstitialOrNone() {
        // With AppOpen first and Admob listed, the manager takes AppOpenID1 and goes on at once.
        // Its splash timer is stopped, so six more seconds add nothing.
        AdLauncher appOpen = startWithAds("Admob", "AppOpen,Interstitial");
        assertEquals("open-1", appOpen.appOpenManager.adUnitId);
        assertEquals(1, done[0]);
        idle(6000);
        assertEquals("the splash timer is stopped", 1, done[0]);
        assertNull(ShadowDialog.getLatestDialog());

        // Type None, a platform list without Admob, or an empty list each create no app-open
        // manager and go on at once, which brings the count to 4. A missing splash type makes 5.
        assertNull(startWithAds("Admob", "None").appOpenManager);
        assertNull(startWithAds("MyCustomAds", "AppOpen").appOpenManager);
        assertEquals(3, done[0]);
        assertNull(startWithAds("", "AppOpen").appOpenManager);
        assertEquals("no platform set", 4, done[0]);
        prefs.edit().remove("appSplashAdType").commit();
        launcher.showSplashAd(launcher, callback);
        assertEquals("no splash ad type set", 5, done[0]);

        AdController.adUnits[1] = "interstitial-1";
        // With Interstitial and a unit id, the dialog closes, no ad is left in interstitialAd, and
        // the flow goes on exactly once, bringing the count to 6.
        AdLauncher interstitial = startWithAds("Admob", "Interstitial");
        assertNull(interstitial.appOpenManager);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AdLauncher.interstitialAd);
        assertEquals(6, done[0]);
        idle(5000);
        assertEquals(6, done[0]);
    }

    @Test
    public void eachTimerEndsTheWaitOnTimeOut() {
        // A state of Loading means the app-open ad never arrives, so only the five-second splash
        // timer goes on, and it clears timerActive.
        AppOpenManager.adState = "Loading";
        AdLauncher appOpen = startWithAds("Admob", "AppOpen,Interstitial");
        assertEquals(0, done[0]);
        idle(5000);
        assertEquals(1, done[0]);
        assertFalse(appOpen.timerActive);

        AppOpenManager.isReloadNeeded = false;
        // An interstitial timer of 4000 ms that ticks every 1000 ms goes on when it runs out and
        // sets isReloadNeeded.
        new InterstitialAdTimer(appOpen, 4000, 1000, callback).start();
        idle(4000);
        assertEquals(2, done[0]);
        assertTrue(AppOpenManager.isReloadNeeded);
    }

    @Test
    public void appOpenAdIsReusedWithinFourHoursAndReloadedAfter() {
        AdController.getInstance(launcher);
        prefs.edit().putString("AppOpenID1", "fresh").commit();
        AppOpenAd[] old = new AppOpenAd[1];
        AppOpenAd.load(launcher, "old", new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                old[0] = ad;
            }
        });
        String[] requested = new String[2];
        // One hour and five hours. The hour-old ad is reused without a new request, so adUnitId
        // stays null. The five-hour-old ad is past four hours, so a new load with the fresh id is
        // made.
        long[] ages = {3_600_000L, 5 * 3_600_000L};
        for (int i = 0; i < 2; i++) {
            AppOpenManager.appOpenAd = old[0];
            AppOpenManager.adState = "Loaded";
            AppOpenManager.loadedTimeMillis = System.currentTimeMillis() - ages[i];
            launcher.showAppOpenAd(callback);
            requested[i] = launcher.appOpenManager.adUnitId;
            idle(0);
            assertEquals(i + 1, done[0]);
        }
        assertNull(requested[0]);
        assertEquals("fresh", requested[1]);

        // An ad that can't be shown (the manager knows no activity) goes on once, through the interstitial.
        launcher.splashAdTypes.addAll(Arrays.asList("AppOpen", "Interstitial"));
        launcher.appOpenManager = new AppOpenManager();
        AppOpenManager.appOpenAd = old[0];
        AppOpenManager.adState = "Loaded";
        new SplashAppOpenCallback(launcher, callback).onAdDismissed();
        idle(0);
        assertEquals(3, done[0]);

        // The same failure when the splash timer ends, with no interstitial to follow: it goes on.
        launcher.splashAdTypes.set(1, "None");
        AppOpenManager.appOpenAd = old[0];
        AppOpenManager.adState = "Loaded";
        new SplashAdTimer(launcher, 0, 1000, callback).onFinish();
        idle(0);
        assertEquals(4, done[0]);
    }

    @Test
    public void appOpenManagerStatesOnFailureLoadAndShowAfterBackground() {
        AdController.getInstance(launcher);
        // With this setup the first load fails, leaving the state at Fail, and the splash still
        // goes on once.
        prefs.edit().putString("app_adPlatformSequenceInterstitial", "Admob")
                .putBoolean("app_AppOpenAdStatus", true).putString("AppOpenID2", "open-2").commit();
        launcher.splashAdTypes.addAll(Arrays.asList("AppOpen", "None"));
        launcher.showAppOpenAd(callback);
        assertEquals("Fail", AppOpenManager.adState);
        assertEquals(1, done[0]);

        AppOpenManager manager = launcher.appOpenManager;
        manager.loadAd();
        assertEquals("Loaded", AppOpenManager.adState);
        AppOpenAd first = AppOpenManager.appOpenAd;
        controller.pause();
        controller.resume();
        idle(0);
        // Pausing and resuming alone keep the same ad, because only a stop marks showOnResume.
        assertTrue("no show without going to the background", first == AppOpenManager.appOpenAd);

        controller.pause().stop();
        // After the stop, the test waits 700 ms for the manager to mark showOnResume.
        idle(700);
        assertTrue(manager.showOnResume);
        controller.restart().resume();
        idle(0);
        assertFalse(manager.showOnResume);
        assertNotSame("shown, then the next one loaded", first, AppOpenManager.appOpenAd);
        assertEquals("Loaded", AppOpenManager.adState);

        prefs.edit().putBoolean("app_AppOpenAdStatus", false).commit();
        AppOpenManager.adState = "Fail";
        manager.loadAd();
        // With app-open ads switched off, loading from Fail resets the state to Start instead of
        // loading.
        assertEquals("Start", AppOpenManager.adState);

        // An activity that closes behind the one in front leaves that one as the current.
        ActivityController<Activity> behind = Robolectric.buildActivity(Activity.class).setup();
        AdLauncher front = launch();
        behind.pause().stop().destroy();
        assertSame(front, manager.currentActivity);
    }

    @Test
    public void vpnStepGoesOnToTheSplashAdOnEachOutcome() {
        prefs.edit().putString("app_adPlatformSequenceInterstitial", "Admob").commit();
        AdController.vpnMode = 1;
        AdController.vpnEnabled = AdController.vpnRequired = "1";
        launcher.startAdFlow(callback);
        idle(0);
        assertEquals(1, done[0]);
        assertEquals("Admob", launcher.interstitialAdPlatforms.get(0));
        // The VPN transport fails in this test environment, so the transport error is shown and
        // the flow still goes on. A server is picked from the list, and a notification channel
        // named after the package is created.
        assertEquals("Error in VPN transport", ShadowToast.getTextOfLatestToast());
        assertNotNull(launcher.vpnManager);
        assertTrue(Arrays.asList("us", "de").contains(AdController.selectedServer));
        assertNotNull(launcher.getSystemService(NotificationManager.class).getNotificationChannel(launcher.getPackageName()));

        // Each outcome below must go on exactly once: a consent failure, a permission granted or
        // failed, a connection failure or a false success, a consent success once the VPN is no
        // longer required, and the setup dialog dismissed with the VPN off. With the first run,
        // that makes eight.
        ConsentCallback consent = new ConsentCallback(launcher, launcher, callback);
        consent.failure(new NetworkRelatedException());
        new VpnPermissionCallback(consent).success(true);
        new VpnPermissionCallback(consent).failure(new VpnException());
        new VpnConnector(launcher, launcher, callback).failure(new VpnException());
        new VpnConnector(launcher, launcher, callback).success(false);
        AdController.vpnRequired = "0";
        consent.success(new User());
        AdController.vpnEnabled = "0";
        new VpnSetupCallback(new ConnectContext(launcher, launcher, null, null, callback)).onDismissed();
        idle(0);
        assertEquals(8, done[0]);
    }

    @Test
    public void vpnRetryKeepsTryingInsteadOfGoingOn() {
        AdController.vpnMode = 1;
        // With retry on, a failing connection is tried again instead of going on. After forty
        // tasks the splash has not gone on and at least two error toasts have been shown.
        AdController.vpnEnabled = AdController.vpnRequired = AdController.vpnRetryEnabled = "1";
        launcher.startAdFlow(callback);
        // runOneTask runs one queued task at a time, which puts a bound on an otherwise endless
        // retry.
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(0, done[0]);
        assertTrue(ShadowToast.shownToastCount() >= 2);
    }

    @Test
    public void showVpnErrorNamesEachError() {
        // Each case pairs an error with the toast text the launcher must show. Transport errors
        // are told apart by their code and partner API errors by their message string.
        Object[][] cases = {
                {new NetworkRelatedException(), "Check internet connection"},
                {new VpnPermissionRevokedException(), "User revoked vpn permissions"},
                {new VpnPermissionDeniedException(), "User canceled to grant vpn permissions"},
                {new HydraVpnTransportException(181), "Connection with vpn server was lost"},
                {new HydraVpnTransportException(191), "Client traffic exceeded"},
                {new HydraVpnTransportException(-1), "Error in VPN transport"},
                {new PartnerApiException("TRAFFIC_EXCEED"), "Server unavailable"},
                {new PartnerApiException("NOT_AUTHORIZED"), "User unauthorized"},
                {new PartnerApiException("OTHER"), "Other error. Check PartnerApiException constants"},
        };
        for (Object[] c : cases) {
            launcher.showVpnError((Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // A plain VpnException and an unrelated exception show no toast, so the toast count equals
        // the number of cases.
        launcher.showVpnError(new VpnException());
        launcher.showVpnError(new RuntimeException());
        assertEquals(cases.length, ShadowToast.shownToastCount());
    }
}
