/*
 * Exercises Sdk_Gift_Data_Activity, the grid built from AdController.customAds. The list refills
 * only when a connectivity broadcast arrives, so refreshed() sends one, drains the main looper and
 * lays the RecyclerView out by hand so its item views exist. AdController's static fields
 * (customAds, showAdDialog, giftEnabled, the interstitial settings and counters) are the shared
 * state that steers the grid, and reset() clears them before each test. Taps either start a view
 * intent at once or go through a confirm dialog first, and back presses may show an interstitial
 * first.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldeto.dynamicIsland.lockscreen.R;

import ads.launch.AdController;
import ads.launch.AdControllerTest;
import ads.launch.AppItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SdkGiftDataActivityTest {
    private Sdk_Gift_Data_Activity grid;

    @Before
    public void setUp() {
        AdControllerTest.reset();
        grid = Robolectric.buildActivity(Sdk_Gift_Data_Activity.class).setup().get();
    }

    /**
     * idle() runs the work posted by the receiver, and measuring and laying out at 480x800 makes
     * the RecyclerView create its children, which a headless test never does by itself.
     */
    private RecyclerView refreshed() {
        grid.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = grid.appList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridShowsTheHouseAppsOnConnectivityWithANewBadgeOnTheFirstSixUntilOpened() throws Exception {
        // With customAds empty the list hides, the no-data view shows and the native container
        // stays hidden.
        assertEquals(View.GONE, refreshed().getVisibility());
        assertEquals(View.VISIBLE, grid.noDataView.getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.native_container).getVisibility());

        // A web item: its link is a URL rather than a package, and its name carries a label after
        // the slash.
        AdController.customAds.add(new AppItem("Game/Play", "https://game.example", "https://game.example/i.png", "", "", "4", ""));
        for (int i = 1; i <= 6; i++) AdController.customAds.add(AdControllerTest.houseApp(grid, "App" + i, i == 1));
        RecyclerView list = refreshed();

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, grid.noDataView.getVisibility());
        assertEquals(7, list.getChildCount());
        View web = list.getChildAt(0), app = list.getChildAt(1);
        // The web item shows the text before the slash as its name and the text after it on the
        // button, while a house app keeps its whole name and shows Install.
        assertEquals("Game", text(web, R.id.txt_explore_app_name));
        assertEquals("Play", text(web, R.id.download));
        assertEquals("App1/Play", text(app, R.id.txt_explore_app_name));
        assertEquals("Install", text(app, R.id.download));
        assertEquals(View.VISIBLE, app.findViewById(R.id.iv_new).getVisibility());
        // Seven items in all: App1 at position 1 shows the new badge, while position 6, past the
        // first six, does not.
        assertEquals(View.GONE, list.getChildAt(6).findViewById(R.id.iv_new).getVisibility());

        // Tapping the row opens App1's store page built from its package and marks it opened, so
        // after the rebind its badge is hidden.
        app.findViewById(R.id.rl_explore_app_single_main).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.App1", shadowOf(grid).getNextStartedActivity().getDataString());
        // The list is measured again so that the rebound item is what gets read.
        grid.adapter.notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_new).getVisibility());
    }

    @Test
    public void theActionButtonOpensTheAppDirectlyOrAfterTheConfirmDialog() {
        AdController.customAds.add(new AppItem("Game/Play", "https://game.example", "", "", "", "4", ""));
        View web = refreshed().getChildAt(0);

        // With showAdDialog unset the button opens the link straight away.
        web.findViewById(R.id.download).performClick();
        assertEquals("https://game.example", shadowOf(grid).getNextStartedActivity().getDataString());

        // Setting showAdDialog to "1" sends the same tap through a confirm dialog whose button
        // repeats the item's label and whose note mentions the browser.
        AdController.showAdDialog = "1";
        web.findViewById(R.id.download).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // getRootView reaches the dialog's whole content so both texts can be read from one view.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tvInstall).getRootView();
        assertEquals("Play", text(dialog, R.id.tvInstall));
        assertEquals("Note : We Will redirect you to Web Browser.", text(dialog, R.id.noteText));
        dialog.findViewById(R.id.tvInstall).performClick();
        assertEquals("https://game.example", shadowOf(grid).getNextStartedActivity().getDataString());
        // Confirming opens the link and dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutAStoreAppInstallInEitherConfirmDialogSaysSo() throws Exception {
        AdController.customAds.add(AdControllerTest.houseApp(grid, "App1", false));
        View app = refreshed().getChildAt(0);
        // checkActivities(true) makes starting an intent that nothing resolves throw, so
        // confirming the store link fails as it would without a store app and a toast appears
        // instead.
        shadowOf(grid.getApplication()).checkActivities(true);
        // With giftEnabled also set, both the button and the row go through the dialog, hence the
        // loop over both ids.
        AdController.showAdDialog = AdController.giftEnabled = "1";
        for (int id : new int[]{R.id.download, R.id.rl_explore_app_single_main}) {
            app.findViewById(id).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvInstall).performClick();
            assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // One toast per confirmed tap, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void backFinishesAtOnceOffTheIntervalAndOnItStartsWithThePlatformInTurn() {
        // Slot 2 is set, interstitials are on with an interval of 2, and the preferences give both
        // the alternate and the sequence list the same two platforms.
        AdController.interstitialIds[2] = "on";
        AdController.interstitialEnabled = 1;
        AdController.interstitialInterval = 2;
        AdController.prefs.edit().putInt("app_howShowAdInterstitial", 1)
                .putString("app_alernateAdShowInterstitial", "Admob,MyCustomAds")
                .putString("app_adPlatformSequenceInterstitial", "Admob,MyCustomAds").commit();

        // The first back press is not on the interval, so the grid finishes without an
        // interstitial.
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
        assertEquals(0, AdController.interstitialShowCount);

        Sdk_Gift_Data_Activity second = Robolectric.buildActivity(Sdk_Gift_Data_Activity.class).setup().get();
        second.onBackPressed();
        assertEquals(1, AdController.interstitialShowCount);
        // Showing the interstitial rotates the sequence, moving the first platform to the end.
        assertEquals(Arrays.asList("MyCustomAds", "Admob"), AdController.getInstance(second).interstitialSequence);
        assertTrue("no house app, so the ad finishes at once", second.isFinishing());

        // Clearing slot 2 turns the interstitial off, so the third grid finishes at once and the
        // count stays at 1.
        AdController.interstitialIds[2] = null;
        Sdk_Gift_Data_Activity third = Robolectric.buildActivity(Sdk_Gift_Data_Activity.class).setup().get();
        third.onBackPressed();
        assertTrue("slot 2 unset: no interstitial", third.isFinishing());
        assertEquals(1, AdController.interstitialShowCount);
    }
}
