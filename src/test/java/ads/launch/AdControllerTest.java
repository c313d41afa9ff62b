/*
 * Tests AdController's interstitial and native ad paths. AdController keeps its settings, counters
 * and singleton in static fields, so reset() puts them all back before each test and no test's
 * state leaks into the next. Every interstitial request passes a callback that bumps done[0],
 * which lets the tests count how often the caller was allowed to go on. Tests idle the main looper
 * so that posted ad work can run. houseApp builds entries for the custom-ad list, whose icons
 * either decode from a cache file or point at a remote address that the native test expects to
 * fail.
 */
package ads.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.personal.adsdk.CustomIntAds_Activity;
import com.soldeto.dynamicIsland.lockscreen.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private Activity activity;
    private AdController ads;
    /**
     * A one-element array lets the lambda change the count, because a captured local variable
     * would have to be effectively final.
     */
    private final int[] done = new int[1];
    private final Callback callback = () -> done[0]++;

    /** Puts the ad layer's settings and state back to nothing set. */
    public static void reset() {
        // Fresh arrays replace the old ones, so a test that writes into a slot cannot affect the
        // next test. The sizes are the ones the tests index into: interstitialIds[2], adUnits[1]
        // and nativeAdUnits[1].
        AdController.interstitialIds = new String[]{"", "", ""};
        AdController.adUnits = new String[]{"", ""};
        AdController.nativeAdUnits = new String[]{"", ""};
        AdController.orNativeBannerLayouts = new String[]{"", ""};
        AdController.interstitialEnabled = AdController.interstitialInterval = AdController.adMode = 0;
        AdController.instance = null;
        AdController.customAdsEnabled = AdController.fallbackEnabled = AdController.showAdDialog = AdController.giftEnabled = "";
        AdController.customAds = new ArrayList<>();
        AdController.interstitialClickCount = AdController.interstitialShowCount = AdController.customAdShowCount = 0;
        // interstitialStatus, preloadedAd and CustomIntAds_Activity.stage are static as well, so
        // an earlier test may have moved them on.
        AdController.interstitialStatus = "Start";
        AdController.preloadedAd = null;
        AdController.interstitialCallback = null;
        CustomIntAds_Activity.stage = 0;
    }

    /** A house app whose icon is a real image file when iconFile, else a web address. */
    public static AppItem houseApp(Activity activity, String name, boolean iconFile) throws Exception {
        // The PNG is written even when iconFile is false, so the two kinds of entry differ only in
        // the path they carry.
        File icon = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            // An 8 by 8 blank bitmap is enough to give a file that decodes.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String path = iconFile ? icon.getPath() : "https://example.com/" + name + ".png";
        // The same path goes into both image arguments. The native test expects the headline to
        // show just the name, without the /Play part.
        return new AppItem(name + "/Play", "com.example." + name, path, path, "Fun for all", "4.5", "1M+");
    }

    @Before
    public void setUp() {
        reset();
        // A fully set-up activity is needed because the ad paths show dialogs and start activities
        // from it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ads = AdController.getInstance(activity);
    }

    private void request() {
        // Every request passes the same icon, empty string and click tag, so only the static
        // settings differ between calls.
        ads.showInterstitial(R.mipmap.ad_ic_launcher, activity, callback, "", AdController.clickAdTag);
    }

    /** Interstitials on, every request shown, AdMob first, from ad unit unitId. */
    private void interstitialsOn(String unitId) {
        // Index 2 is the same switch the first test sets to null. Together with
        // interstitialEnabled and the platform sequence, it lets an interstitial be tried.
        AdController.interstitialIds[2] = "on";
        AdController.interstitialEnabled = 1;
        AdController.adUnits[1] = unitId;
        // commit writes synchronously, so the sequence is stored before the next request reads it.
        AdController.prefs.edit().putString("app_adPlatformSequenceInterstitial", "Admob,MyCustomAds").commit();
    }

    @Test
    public void withNothingSetARequestRunsItsCallbackAtOnce() {
        // The request runs its callback straight away both with empty ids and with a null at index
        // 2, and neither counts as shown.
        request();
        AdController.interstitialIds[2] = null;
        request();

        assertEquals(2, done[0]);
        assertEquals(0, AdController.interstitialShowCount);
    }

    @Test
    public void aServedInterstitialRunsTheCallbackOnceDismissedAndTheNextIsPreloaded() {
        interstitialsOn("unit-1");

        request();
        // The callback waits for the ad. It has not run until the looper is idled, and by then the
        // ad's dialog has closed and another ad has been preloaded.
        assertEquals(0, done[0]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, done[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(AdController.preloadedAd);

        // The second request shows the ad that was preloaded, and loading the following one starts
        // again.
        request();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, done[0]);
        assertNotNull("the next one is preloaded again", AdController.preloadedAd);
    }

    @Test
    public void aLoadErrorRunsTheCallbackOrTheHouseAdWhenCustomAdsAreOn() throws Exception {
        // An empty unit id makes the load fail, and with custom ads off the failure just runs the
        // callback.
        interstitialsOn("");
        request();
        assertEquals(1, done[0]);

        // With custom ads on and one house app whose icon is a file, the same failure opens
        // CustomIntAds_Activity instead. The callback then waits until that activity's close
        // button is clicked.
        AdController.customAdsEnabled = "1";
        AdController.customAds.add(houseApp(activity, "maps", true));
        request();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomIntAds_Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, done[0]);

        CustomIntAds_Activity house = Robolectric.buildActivity(CustomIntAds_Activity.class, started).setup().get();
        house.findViewById(R.id.ImgClose).performClick();
        assertEquals(2, done[0]);
    }

    @Test
    public void onlyEveryIntervalthRequestShowsAnAd() {
        interstitialsOn("");
        // With an interval of 3, six requests all run their callback but only two count as shown,
        // one in every three.
        AdController.interstitialInterval = 3;

        for (int i = 1; i <= 6; i++) request();

        assertEquals(6, done[0]);
        assertEquals(2, AdController.interstitialShowCount);
    }

    @Test
    public void theAlternateListPutsItsPlatformInTurnFirstThenTheSequence() {
        interstitialsOn("");
        // Traced: each request takes the next entry of the alternate list, first Admob, then
        // Other, then wrapping round to MyCustomAds. That platform goes first and is followed by
        // the base sequence with the duplicate left out.
        AdController.prefs.edit().putInt("app_howShowAdInterstitial", 1)
                .putString("app_alernateAdShowInterstitial", "MyCustomAds,Admob,Other").commit();

        request();
        assertEquals(Arrays.asList("Admob", "MyCustomAds"), ads.interstitialSequence);
        request();
        assertEquals(Arrays.asList("Other", "Admob", "MyCustomAds"), ads.interstitialSequence);
        request();
        assertEquals(Arrays.asList("MyCustomAds", "Admob"), ads.interstitialSequence);

        // Mode 2 leaves the sequence empty, yet all four requests still ran their callbacks.
        AdController.prefs.edit().putInt("app_howShowAdInterstitial", 2).commit();
        request();
        assertTrue(ads.interstitialSequence.isEmpty());
        assertEquals(4, done[0]);
    }

    @Test
    public void adModeTwoTakesThePlatformsInTurn() throws Exception {
        interstitialsOn("unit-1");
        // Mode 2 takes the platforms in turn: Admob, then the house ad, then Admob again. A
        // request counts as a house ad when it started CustomIntAds_Activity. Clicking that
        // activity's close button is what runs its callback, so the count reaches 3.
        AdController.adMode = 2;
        AdController.customAdsEnabled = "1";
        AdController.customAds.addAll(Arrays.asList(houseApp(activity, "maps", true), houseApp(activity, "web", true)));
        String[] shown = new String[3];
        for (int i = 0; i < shown.length; i++) {
            request();
            shadowOf(Looper.getMainLooper()).idle();
            Intent house = shadowOf(activity).getNextStartedActivity();
            shown[i] = house == null ? "Admob" : "MyCustomAds";
            if (house != null) {
                Robolectric.buildActivity(CustomIntAds_Activity.class, house).setup().get().findViewById(R.id.ImgClose).performClick();
            }
        }
        assertEquals(Arrays.asList("Admob", "MyCustomAds", "Admob"), Arrays.asList(shown));
        assertEquals(3, done[0]);
    }

    private FrameLayout container() {
        // The container sits inside the activity's content view, so it is attached to a window
        // like a real layout's ad slot.
        FrameLayout parent = new FrameLayout(activity);
        FrameLayout container = new FrameLayout(activity);
        parent.addView(container);
        activity.setContentView(parent);
        return container;
    }

    @Test
    public void aServedNativeAdIsBoundIntoTheContainer() {
        FrameLayout container = container();
        AdController.nativeAdUnits[1] = "native-1";

        // Only the unit id differs from the failing calls below, which pass an empty one.
        ads.showNative(container, "EFEBEB", "1", AdController.nativeAdUnits[1], "", 0);

        assertEquals("Stand-in ad", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Open", ((TextView) container.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, container.findViewById(R.id.adview).getVisibility());
        assertEquals(View.GONE, container.findViewById(R.id.ad_app_icon).getVisibility());
    }

    @Test
    public void aFailedNativeFallsBackToTheHouseAppsPastOneWhoseIconFails() throws Exception {
        FrameLayout container = container();
        // An empty unit id makes the native load fail. With fallback off, the container is hidden.
        ads.showNative(container, "EFEBEB", "1", "", "", 0);
        assertEquals("fallback off", View.GONE, container.getVisibility());

        AdController.fallbackEnabled = "1";
        AdController.customAds.addAll(Arrays.asList(houseApp(activity, "web", false), houseApp(activity, "maps", true)));
        // The fallback walks the house apps in order. The web entry's remote icon fails, so the
        // maps entry, whose icon is a file, is bound, and its call-to-action opens the store page
        // for its package.
        ads.showNative(container, "EFEBEB", "1", "", "", 0);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("maps", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        assertTrue(((ImageView) container.findViewById(R.id.ad_app_icon)).getDrawable() instanceof BitmapDrawable);
        container.findViewById(R.id.ad_call_to_action).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.maps",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Removing the maps entry leaves only the one whose icon fails, so the container is hidden
        // again.
        AdController.customAds.remove(1);
        ads.showNative(container, "EFEBEB", "1", "", "", 0);
        assertEquals("none left", View.GONE, container.getVisibility());
    }
}
