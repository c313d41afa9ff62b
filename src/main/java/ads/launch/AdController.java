/*
 * Holds app-wide ad state in static fields behind one shared instance. getInstance refreshes the
 * context, activity and preferences on every call, so later loads and shows use the latest caller.
 * An interstitial request stores its Callback in interstitialCallback, and every exit path later
 * hands it out through takeCallback: the AdMob ad, a house ad after a failure, or a skip.
 * Preloading runs through loadInterstitial and AdFallbackCallback, which fill preloadedAd and
 * interstitialStatus. Native ads, their house-app fallback and banners run apart from that
 * interstitial state.
 */
package ads.launch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.personal.adsdk.CustomIntAds_Activity;
import com.soldeto.dynamicIsland.lockscreen.R;

import java.util.ArrayList;

/**
 * The ad layer: interstitials (preloaded, or loaded when asked for), native ads with the house
 * apps as their fallback, banners, the house interstitial and the app grid's list.
 *
 * Its settings are the static fields below, off or empty until the app sets them, and the
 * interstitial platform preferences in getSharedPreferences(packageName):
 * app_adPlatformSequenceInterstitial (platforms in order, e.g. "Admob,MyCustomAds"),
 * app_howShowAdInterstitial (0 that order, 1 the alternate list's entry in turn first) and
 * app_alernateAdShowInterstitial. With nothing set, ads are off and every request runs its
 * Callback at once.
 */
public class AdController {
    /** Whether the splash shows ads. */
    public static boolean adsEnabled;
    /** Switches, on when "1": the app grid's and the gift item's confirm dialogs, house ads, the native fallback, the ad after the splash (and whether it is the AdMob one), AppOpenManager's VPN state watch when the activityFilter activity closes after the app was in the background, the VPN steps. */
    public static String showAdDialog = "", giftEnabled = "", customAdsEnabled = "", fallbackEnabled = "",
            nextAdEnabled = "", nextAdIsAdMob = "", showAdsFlag = "", vpnRequired = "", vpnEnabled = "", vpnRetryEnabled = "";
    /** interstitialEnabled 0 turns interstitials off; every interstitialInterval-th request shows one (0: every one); adMode 2 starts the next request with the platform after the one last shown. */
    public static int interstitialEnabled, interstitialInterval, adMode, adSlot, vpnMode;
    /** Ad unit ids, in slot 1: interstitials, the ad after the splash, natives, native banners, banners. */
    public static String[] adUnits = {"", ""}, adKeys = {"", ""}, nativeAdUnits = {"", ""},
            orNativeBannerLayouts = {"", ""}, AD_SIZES = {"", ""};
    /** Interstitial gates: slot 2 turns interstitial requests off when null, empty or "na", slot 1 the house ad between them when "na". */
    public static String[] interstitialIds = {"", "", ""};
    /** Names of the requests the screens make. */
    public static String clickAdTag = "click", backAdTag = "back";
    /**
     * defaultHost and defaultCarrierId are what VpnSetupCallback uses when its stored preferences
     * lack a host or carrier id. activityFilter has no default and stays null until set.
     */
    public static String splashTimeoutSeconds = "5", activityFilter, selectedServer = "", defaultHost = "", defaultCarrierId = "";
    /** Native ad colours. */
    public static String primaryColor = "#1E88E5", cardColor = "#FFFFFF", textColor = "#212121", accentTextColor = "#FFFFFF";
    /** The house apps. */
    public static ArrayList<AppItem> customAds = new ArrayList<>();

    /**
     * Replaced on each getInstance call by the file named after the package. platformSequence
     * reads it, so getInstance must have run first.
     */
    public static SharedPreferences prefs;
    /** The context and the activity the controller was last asked from. */
    public static Context appContext;
    public static Activity currentActivity;
    /** Runs once the pending interstitial request is over. */
    public static Callback interstitialCallback;
    /** The interstitial loaded when asked for, and the preloaded one with its state (Start, Loading, Loaded, Fail). */
    public static InterstitialAd interstitialAd, preloadedAd;
    /**
     * In this class interstitialStatus moves only through Start, Loading, Loaded and Fail, and
     * nativeAdStatus is only ever set to Loading.
     */
    public static String interstitialStatus = "Start", nativeAdStatus = "Start";
    public static NativeAd loadedNativeAd;
    public static long openAdLoadedTime;
    /**
     * interstitialClickCount counts every gated request, interstitialShowCount only the ones that
     * reached a platform, and customAdShowCount picks the house ad in getCustomAd.
     */
    public static int interstitialClickCount, interstitialShowCount, customAdShowCount;
    /**
     * Created on the first getInstance call and kept from then on.
     */
    static AdController instance;

    /** The banner loaded for the next showBanner, and its state. */
    public AdView openAd;
    /**
     * Set to Loading by showBanner each time a next banner starts loading.
     */
    public String openAdState = "Start";
    /** With adMode 2, the platform the next request starts with. */
    public String firstAdType;
    /** The platforms of the last interstitial request, in order. */
    public ArrayList<String> interstitialSequence = new ArrayList<>();

    /**
     * Overwrites appContext and prefs even when the instance exists. A non-Activity context leaves
     * currentActivity pointing at the previous activity.
     */
    public static AdController getInstance(Context context) {
        if (instance == null) instance = new AdController();
        appContext = context;
        if (context instanceof Activity) currentActivity = (Activity) context;
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return instance;
    }

    /**
     * Hands out the pending callback and clears it in one step, so the paths that use it run each
     * request's callback at most once. Returns null when nothing is pending.
     */
    static Callback takeCallback() {
        Callback pending = interstitialCallback;
        interstitialCallback = null;
        return pending;
    }

    /**
     * An interstitial request (a click, a back press): counted, and every interstitialInterval-th
     * one shows the first platform of the preference order; between them the house ad shows when
     * custom ads are on. callback runs once the request is over. message and tag name the request.
     */
    public void showInterstitial(int icon, Context context, Callback callback, String message, String tag) {
        // context must be an Activity, since the cast runs before any gate.
        Activity activity = (Activity) context;
        // When this gate is off, callback runs at once and no counter moves. The "na" test ignores
        // case, so "NA" also turns requests off.
        if (interstitialIds[2] == null || interstitialIds[2].isEmpty() || interstitialIds[2].equalsIgnoreCase("na")) {
            callback.onDone();
            return;
        }
        // Stored before counting so that every branch below hands the same callback out through
        // takeCallback.
        interstitialCallback = callback;
        // With interstitialInterval 3, clicks 1 and 2 fall to the house-ad or pass-through branch
        // and click 3 (3 % 3 == 0) shows a platform ad. Interval 0 skips the modulo, so every
        // click qualifies and no division by zero happens.
        int clicks = ++interstitialClickCount;
        if (interstitialEnabled != 0 && (interstitialInterval == 0 || clicks % interstitialInterval == 0)) {
            interstitialShowCount++;
            // Rebuilt on every shown request, because in mode 1 the first entry depends on the
            // just-incremented interstitialShowCount.
            interstitialSequence = platformSequence();
            String first = interstitialSequence.isEmpty() ? "" : interstitialSequence.get(0);
            // With adMode 2 and a firstAdType already chosen, that overrides the sequence head. An
            // empty sequence passes "", which ends in the pass-through branch below.
            showInterstitial(icon, adMode == 2 && firstAdType != null ? firstAdType : first, activity);
        } else if (interstitialEnabled != 0 && customAdsEnabled.equals("1") && !interstitialIds[1].equalsIgnoreCase("na")) {
            // takeCallback clears the stored callback, so the house ad is the only path left to
            // run it.
            showCustomAd(activity, takeCallback());
        } else {
            // Clearing through takeCallback also means a later onFallbackFinished cannot run this
            // callback a second time.
            takeCallback().onDone();
        }
    }

    /** Shows the preloaded interstitial (or loads one) now; callback runs once it is over. */
    public void showInterstitial(int icon, Activity activity, Callback callback) {
        // Replaces any callback still pending, so only this one runs when the ad is over.
        interstitialCallback = callback;
        showInterstitial(icon, "Admob", activity);
    }

    /**
     * Shows one platform's interstitial now: AdMob's preloaded ad, or one loaded behind a progress
     * dialog with icon; MyCustomAds the house ad. The pending interstitialCallback runs once it is over.
     */
    public void showInterstitial(int icon, String platform, Activity activity) {
        currentActivity = activity;
        // The show callback gets an AdFallbackCallback bound to this activity, so the next preload
        // comes from here.
        if (platform.equals("Admob") && preloadedAd != null) {
            preloadedAd.setFullScreenContentCallback(new InterstitialCallback(new AdFallbackCallback(this, activity)));
            preloadedAd.show(activity);
        } else if (platform.equals("Admob")) {
            // With no preloaded ad, a progress dialog that cannot be cancelled covers the wait.
            // InterstitialLoadCallback receives the dialog and the activity.
            Dialog dialog = new Dialog(activity, R.style.AppAlertDialog);
            dialog.setContentView(R.layout.fb_ad_progress_dialog);
            ((ImageView) dialog.findViewById(R.id.ad_progress_icon)).setImageResource(icon);
            dialog.setCancelable(false);
            dialog.show();
            // Uses adUnits[1], the same unit SplashAppOpenCallback preloads.
            InterstitialAd.load(activity, adUnits[1], new AdRequest.Builder().build(), new InterstitialLoadCallback(this, dialog, activity));
        } else if (platform.equals("MyCustomAds")) {
            // With adMode 2 the next request starts on the platform after MyCustomAds; for
            // example, sequence [Admob, MyCustomAds] wraps round to Admob.
            if (adMode == 2) firstAdType = getAdType(platform, "I", "First");
            showCustomAd(activity, takeCallback());
        } else {
            // Any other platform name, "" included, just finishes the request. The null check
            // covers a callback that was already taken.
            Callback pending = takeCallback();
            if (pending != null) pending.onDone();
        }
    }

    /** The platforms to try, as app_howShowAdInterstitial says; none for an unknown mode. */
    ArrayList<String> platformSequence() {
        // how 0 keeps the plain order and how 1 puts the alternate first. Any other value gives an
        // empty list, so no platform ad shows.
        int how = prefs.getInt("app_howShowAdInterstitial", 0);
        String sequence = prefs.getString("app_adPlatformSequenceInterstitial", "");
        String alternate = prefs.getString("app_alernateAdShowInterstitial", "");
        ArrayList<String> order = new ArrayList<>();
        // With alternate "Admob,MyCustomAds" and interstitialShowCount 3, index 3 % 2 = 1 puts
        // MyCustomAds first. how 1 with an empty alternate falls to the next branch and returns an
        // empty list.
        if (how == 1 && !alternate.isEmpty()) {
            String[] platforms = alternate.split(",");
            order.add(platforms[interstitialShowCount % platforms.length]);
        } else if (how != 0) {
            return order;
        }
        String first = order.isEmpty() ? null : order.get(0);
        if (!sequence.isEmpty()) {
            for (String platform : sequence.split(",")) {
                // Skips the platform already placed first, so "Admob,MyCustomAds" with MyCustomAds
                // first gives [MyCustomAds, Admob] with no duplicate.
                if (!platform.equals(first)) order.add(platform);
            }
        }
        return order;
    }

    /** The platform after platform in the last request's order, in turn; kind and position say which ad it is for. */
    public String getAdType(String platform, String kind, String position) {
        // With no recorded sequence the same platform comes back, so adMode 2 stays on it.
        if (interstitialSequence.isEmpty()) return platform;
        // indexOf gives -1 for an unlisted platform, so the result is the first entry. The last
        // entry wraps round: index 1 of size 2 gives (1 + 1) % 2 = 0.
        return interstitialSequence.get((interstitialSequence.indexOf(platform) + 1) % interstitialSequence.size());
    }

    /** The interstitial is over: after a failed ad the house ad takes its place when custom ads are on; then the pending callback runs. */
    public void onFallbackFinished() {
        // Taken before the branch so that the house ad or the direct call owns it and nothing
        // stays pending.
        Callback pending = takeCallback();
        // Fail is not reset here. It stays until the next loadInterstitial marks Loading or a load
        // succeeds.
        if (interstitialStatus.equals("Fail") && customAdsEnabled.equals("1")) {
            showCustomAd(currentActivity, pending);
        } else if (pending != null) {
            pending.onDone();
        }
    }

    /** Preloads an interstitial of unitId, unless one is loading or loaded. */
    public void loadInterstitial(Activity activity, String unitId) {
        // Keeps at most one preload loading or held. A Fail status lets the next call try again.
        if (preloadedAd != null || interstitialStatus.equals("Loading")) return;
        interstitialStatus = "Loading";
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new AdFallbackCallback(this, activity));
    }

    /** Preloads the ad shown after the splash. */
    public void prepareAd(String unitId) {
        // Relies on the static currentActivity, so getInstance must have been called from an
        // activity before this.
        loadInterstitial(currentActivity, unitId);
    }

    /** The AdMob interstitial after the splash, with nothing waiting on it. */
    public void showInterstitialNow() {
        // Leaves interstitialCallback as it is, so whatever an earlier request left pending is
        // what runs when this ad is over.
        showInterstitial(R.mipmap.ad_ic_launcher, "Admob", currentActivity);
    }

    /** The house ad after the splash, with nothing waiting on it. */
    public void showDefaultAd() {
        showCustomAd(currentActivity, null);
    }

    /** Shows the next house ad; callback runs when it closes, or at once when there is none. */
    public void showCustomAd(Activity activity, Callback callback) {
        AppItem item = getCustomAd("Interstitial");
        if (item != null) {
            CustomIntAds_Activity.launchAd(activity, callback, item);
        } else if (callback != null) {
            callback.onDone();
        }
    }

    /** The next house ad for a placement of kind, in turn by the number shown; null when there is none. */
    public AppItem getCustomAd(String kind) {
        // With three house apps and customAdShowCount 4, index 4 % 3 = 1 gives the second app.
        return customAds.isEmpty() ? null : customAds.get(customAdShowCount % customAds.size());
    }

    /** The app grid's items: the house apps. */
    public ArrayList<HostConfig> getGiftList() {
        ArrayList<HostConfig> list = new ArrayList<>();
        // Each HostConfig gets the house app's link twice, in the first and third positions, and
        // true as its last argument.
        for (AppItem item : customAds) list.add(new HostConfig(item.link, item.name, item.link, item.icon, item.banner, item.description, item.rating, true));
        return list;
    }

    /**
     * A native ad of unitId in container, on a background of color (hex without "#"); layout names
     * its size. When it can't be loaded the house apps take its place: adType counts those already
     * tried (0 from a screen).
     */
    public void showNative(ViewGroup container, String color, String layout, String unitId, String placement, int adType) {
        // color must be six or eight hex digits with no "#", or parseColor throws
        // IllegalArgumentException.
        container.setBackgroundColor(Color.parseColor("#" + color));
        nativeAdStatus = "Loading";
        // The same placement data goes to NativeLoadListener for a loaded ad and to BannerCallback
        // as the ad listener.
        new AdLoader.Builder(container.getContext(), unitId).forNativeAd(new NativeLoadListener(this, container, unitId, placement, adType))
                .withAdListener(new BannerCallback(this, container, unitId, placement, adType)).build().loadAd(new AdRequest.Builder().build());
    }

    /** A banner-sized native ad of unitId in container. */
    public void showNativeBanner(ViewGroup container, String unitId, String placement) {
        // Uses a fixed white background and layout "6". adType 0 means no house apps have been
        // tried yet.
        showNative(container, "FFFFFF", "6", unitId, placement, 0);
    }

    /** Shows a loaded native ad in container. */
    public void showNativeAd(NativeAd nativeAd, ViewGroup container, String unitId, String placement, int adType) {
        // Kept in one static field, so only the most recent native ad is remembered across all
        // containers.
        loadedNativeAd = nativeAd;
        new NativeAdBinder(this, container).onNativeAdLoaded(nativeAd);
    }

    /**
     * The next house app in place of a native ad that failed; adType house apps were tried already.
     * When none is left, or the fallback is off, the container is hidden.
     */
    public void showFallbackNative(ViewGroup container, String unitId, String placement, int adType) {
        // adType is also the index of the next house app, so with two apps an adType of 2 hides
        // the container.
        if (!fallbackEnabled.equals("1") || adType >= customAds.size()) {
            container.setVisibility(View.GONE);
            return;
        }
        AppItem item = customAds.get(adType);
        // Inflated without attaching, so it can replace the container's children below. Its
        // headline is the part of the name before any "/".
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.ad_unit_admob_med, container, false);
        ((TextView) view.findViewById(R.id.ad_headline)).setText(item.name.split("/")[0]);
        ((TextView) view.findViewById(R.id.ad_body)).setText(item.description);
        TextView action = view.findViewById(R.id.ad_call_to_action);
        // A link containing "http" counts as a web app, and anything else as a package to install.
        action.setText(item.link.contains("http") ? "Open" : "Install");
        action.setOnClickListener(new AppClickListener(this, item));
        // Clearing first keeps repeated fallbacks from stacking views.
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
        // ImageLoadListener receives adType + 1, the index of the next house app.
        Glide.with(container.getContext()).load(item.icon).listener(new ImageLoadListener(this, container, unitId, placement, adType + 1))
                .into((ImageView) view.findViewById(R.id.ad_app_icon));
    }

    /**
     * A banner of unitId in container, on a background of color: the one loaded the time before
     * when there is one, else a new one; then the next is loaded for the time after.
     */
    public void showBanner(ViewGroup container, String color, String layout, String unitId, String placement, int adType) {
        // The same hex-without-"#" rule as in showNative applies.
        container.setBackgroundColor(Color.parseColor("#" + color));
        AdView banner = openAd;
        // With no banner held, one is built and loaded on the spot.
        if (banner == null) {
            banner = new AdView(container.getContext());
            banner.setAdUnitId(unitId);
            banner.setAdListener(new EmptyBannerCallback(this));
            banner.loadAd(new AdRequest.Builder().build());
        }
        container.removeAllViews();
        container.addView(banner);
        AdView next = new AdView(container.getContext());
        next.setAdUnitId(unitId);
        // Cleared while the next banner loads. Until something sets it again, each showBanner
        // builds a fresh banner.
        openAd = null;
        openAdState = "Loading";
        // AdLoadCallback is given the new banner itself.
        next.setAdListener(new AdLoadCallback(this, next));
        next.loadAd(new AdRequest.Builder().build());
    }
}
