/*
 * Opens the wallpaper screen with the ad controller reset, the FileProvider cache cleared and
 * overlay permission granted. It then checks that both native ad slots are filled and laid out.
 * Two tiles must show a dismissible dialog with its own ad and title, and the other tiles must
 * start the expected activity or intent or finish the screen. Each call to tap consumes one
 * recorded start, so every tap is checked before the next one.
 */
package com.soldeto.dynamicIsland.lockscreen.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_MoreAppsActivity;
import com.soldeto.dynamicIsland.lockscreen.R;

import ads.launch.AdController;
import ads.launch.AdControllerTest;

import lockscreen.settings.SettingsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

/** The wallpaper screen's tiles. */
@RunWith(RobolectricTestRunner.class)
public class SetWallpaperTest {
    CIDL_SetWallpaper wallpaper;

    @Before
    public void setUp() throws Exception {
        // The ad state is static and survives from one test to the next in the same process, so it
        // is cleared before the screen is built.
        AdControllerTest.reset();
        SettingsTest.forgetFileProviderFolders();
        // The chained assignment gives both index-1 entries the same value. It is set before the
        // activity is built, so it is in place when the screen starts.
        AdController.nativeAdUnits[1] = AdController.orNativeBannerLayouts[1] = "native-1";
        // Granted up front; SettingsTest shows that without it home opens the system settings
        // instead.
        ShadowSettings.setCanDrawOverlays(true);
        wallpaper = Robolectric.buildActivity(CIDL_SetWallpaper.class).setup().get();
    }

    /**
     * Clicks the view and returns the next intent the activity started, or null if it started
     * nothing. The recorded start is consumed.
     */
    private Intent tap(int id) {
        wallpaper.findViewById(id).performClick();
        return shadowOf(wallpaper).getNextStartedActivity();
    }

    /** A served native ad shows in container, laid out with its screen. */
    private void assertServed(View container) {
        // Idling lets posted ad and layout work finish before the headline is read. A height of 0
        // would mean the container was never laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stand-in ad", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
        assertTrue(container.getHeight() > 0);
    }

    private void comingSoon(int id, String title) {
        tap(id);
        // The dialog must be the newest one Robolectric recorded. After its ad and title are
        // checked, the cancel view must dismiss it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertServed(dialog.findViewById(R.id.native_container));
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.ivCancle).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTilesOpenWhatTheyName() {
        assertServed(wallpaper.findViewById(R.id.native_container));
        assertServed(wallpaper.findViewById(R.id.native_container1));
        comingSoon(R.id.themebtn, "Themes");
        comingSoon(R.id.lockbtn, "Lock Screen");
        assertEquals(CIDL_Init_MoreAppsActivity.class.getName(), tap(R.id.appsbtn).getComponent().getClassName());
        assertEquals(CIDL_HomeActivity.class.getName(), tap(R.id.homebtn).getComponent().getClassName());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, tap(R.id.choosecamera).getAction());
        Intent chooser = tap(R.id.choosegallery);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // The screen is still open up to this point; only the navigation tile's click finishes it.
        assertFalse(wallpaper.isFinishing());
        wallpaper.findViewById(R.id.navigationbtn).performClick();
        assertTrue(wallpaper.isFinishing());
    }
}
