/*
 * Tests the home screen's settings. The tests tap toggles and steppers and check what lands in the
 * default SharedPreferences, and follow each link to the intent it starts. They also run the
 * custom-background path out through the wallpaper screen and the gallery or camera, then back to
 * home. There a wide enough image is blurred and saved to app storage, and its dominant colour is
 * stored. Every test starts with the ad state reset, the FileProvider cache emptied and overlay
 * permission granted; one test revokes the permission to check the guidelines path.
 */
package lockscreen.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_MoreAppsActivity;
import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PermissionGuidelinesActivity;
import com.soldeto.dynamicIsland.lockscreen.R;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_HomeActivity;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_SetWallpaper;
import com.soldeto.dynamicIsland.lockscreen.activites.CIDL_Subctivity;

import ads.launch.AdControllerTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;

/** The settings as the home screen holds them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    CIDL_HomeActivity home;
    SharedPreferences prefs;

    /** FileProvider keeps each authority's folders for the process, and each test has folders of its own. */
    public static void forgetFileProviderFolders() throws Exception {
        // Reads FileProvider's private static sCache by reflection. A path strategy cached by an
        // earlier test would map Uris onto that test's folders. It is public so SetWallpaperTest
        // can call it too.
        Field folders = FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        AdControllerTest.reset();
        forgetFileProviderFolders();
        ShadowSettings.setCanDrawOverlays(true);
        home = Robolectric.buildActivity(CIDL_HomeActivity.class).setup().get();
        prefs = PreferenceManager.getDefaultSharedPreferences(home);
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            home.findViewById(id).performClick();
        }
    }

    /**
     * Consumes the next started intent and returns its class name. It throws NullPointerException
     * if nothing was started.
     */
    private String next() {
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachToggleSavesOnceTheAdCallbackRuns() {
        // Before any tap, home has already stored its default wallpaper colour.
        assertEquals(home.getColor(R.color.default_wallpaper_color), prefs.getInt("WALLPAPER_COLOR", 0));
        tap(R.id.enable_island, 1);
        tap(R.id.toggle_show_on_lock, 1);
        tap(R.id.toggle_hide_in_full_screen, 1);
        // Each key is read with the default opposite to the expected value, so a missing write
        // fails the test.
        assertFalse(prefs.getBoolean("CONTROL_GESTURE", true));
        assertTrue(prefs.getBoolean("SHOW_IN_LOCK", false));
        assertTrue(prefs.getBoolean("SHOW_IN_FULL_SCREEN", false));
        tap(R.id.two_camera, 1);
        tap(R.id.right_camera, 1);
        // The two-camera and right-camera taps store 2 and 3.
        assertEquals(2, prefs.getInt("CAM_COUNT", 0));
        assertEquals(3, prefs.getInt("CAM_POS", 0));
    }

    @Test
    public void eachStepperSavesAndStopsAtItsBound() {
        tap(R.id.y_plus_btn, 20);
        assertEquals("20", ((TextView) home.findViewById(R.id.y_pos_text)).getText().toString());
        assertEquals(20, prefs.getInt("Y_POS", 0));
        // From 20, 25 minus taps must stop at 0. The default of -1 makes a missing key fail.
        // Height ends at 40 after 15 plus taps and at 24 after 20 minus taps, the stops those
        // counts overshoot.
        tap(R.id.y_minus_btn, 25);
        assertEquals(0, prefs.getInt("Y_POS", -1));
        tap(R.id.y_height_plus_btn, 15);
        assertEquals(40, prefs.getInt("Y_HEIGHT", 0));
        tap(R.id.y_height_minus_btn, 20);
        assertEquals("24", ((TextView) home.findViewById(R.id.y_height_text)).getText().toString());
        assertEquals(24, prefs.getInt("Y_HEIGHT", 0));
    }

    @Test
    public void theLinksOpenWhatTheyName() {
        tap(R.id.settng, 1);
        assertEquals(CIDL_Subctivity.class.getName(), next());
        tap(R.id.tv_remove_ads, 1);
        assertEquals(CIDL_Init_MoreAppsActivity.class.getName(), next());
        tap(R.id.rateus_rl, 1);
        // The first rate tap targets the market: Uri while activities are not being checked.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // Without a store app the store's web page opens in the browser.
        String page = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves. The market intent then fails, and home falls back to the web page
        // registered just above.
        shadowOf(home.getApplication()).checkActivities(true);
        tap(R.id.rateus_rl, 1);
        assertEquals(page, shadowOf(home).getNextStartedActivity().getDataString());
        // Turned off again, so later starts need no registered handler.
        shadowOf(home.getApplication()).checkActivities(false);
        // Notification access lives on the sub-activity. It is built on its own because started
        // activities are only recorded, not launched.
        CIDL_Subctivity sub = Robolectric.buildActivity(CIDL_Subctivity.class).setup().get();
        sub.findViewById(R.id.notification_access_rl).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(sub).getNextStartedActivity().getAction());
        tap(R.id.privacy_rl, 1);
        assertEquals("https://play.google.com/store/apps/datasafety?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** An image of colour, width wide, as a content Uri such as a gallery hands out. */
    private Uri image(int width, int colour) throws Exception {
        // The file is named by width, so each size has its own file in the cache directory. The
        // Uri comes from the app's .fileprovider authority, which must cover that directory or
        // getUriForFile throws.
        File file = new File(home.getCacheDir(), width + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return FileProvider.getUriForFile(home, home.getPackageName() + ".fileprovider", file);
    }

    /**
     * Custom background, then the wallpaper screen's tile: the gallery returns image, the camera
     * writes it where it is asked to; the image comes back to the settings.
     */
    private File pick(int tile, Uri image) throws Exception {
        tap(R.id.custom_backgroung_rl, 1);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // A negative request code would make startActivityForResult act as a plain start, with no
        // result coming back.
        assertTrue(started.requestCode >= 0);
        Intent toWallpaper = started.intent;
        assertEquals(CIDL_SetWallpaper.class.getName(), toWallpaper.getComponent().getClassName());
        // Built from home's own intent, so the wallpaper screen sees what home sent.
        CIDL_SetWallpaper wallpaper = Robolectric.buildActivity(CIDL_SetWallpaper.class, toWallpaper).setup().get();
        wallpaper.findViewById(tile).performClick();
        ShadowActivity shadow = shadowOf(wallpaper);
        Intent source = shadow.getNextStartedActivity();
        Intent result = new Intent().setData(image);
        if (tile == R.id.choosecamera) {
            // The camera writes its photo where it is asked to, and returns no data.
            Uri output = source.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (InputStream in = home.getContentResolver().openInputStream(image);
                 OutputStream out = home.getContentResolver().openOutputStream(output)) {
                in.transferTo(out);
            }
            // No result data, as a camera that writes to EXTRA_OUTPUT returns.
            result = null;
        }
        // Delivers the result to the wallpaper screen, which must then finish with a result of its
        // own.
        shadow.receiveResult(source, Activity.RESULT_OK, result);
        assertTrue(wallpaper.isFinishing());
        // Passes the wallpaper screen's code and intent back to home under the original request.
        // Idling then lets home's follow-up work run.
        shadowOf(home).receiveResult(toWallpaper, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The path where home is expected to save the blurred image: the imageDir app folder,
        // under the backgroundImageName string.
        return new File(home.getDir("imageDir", 0), home.getString(R.string.backgroundImageName));
    }

    @Test
    public void aPickedOrTakenWideImageIsBlurredAndSavedANarrowOneIsNot() throws Exception {
        // Runs AsyncTasks inline on the calling thread, so the blur and save finish within pick's
        // idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A 300-wide image saves nothing and leaves WALLPAPER_UPDATED false, while a 400-wide one
        // is saved. The width cut-off therefore lies between the two.
        assertFalse(pick(R.id.choosegallery, image(300, Color.RED)).exists());
        assertFalse(prefs.getBoolean("WALLPAPER_UPDATED", false));
        assertTrue(pick(R.id.choosegallery, image(400, Color.RED)).exists());
        assertTrue(prefs.getBoolean("WALLPAPER_UPDATED", false));
        // Palette keeps 5 bits a channel, so a full 255 comes back as 248.
        assertEquals(Color.rgb(248, 0, 0), prefs.getInt("WALLPAPER_COLOR", 0));

        // The camera path, with a 500-wide blue image, overwrites the saved colour; 255 again
        // becomes 248.
        pick(R.id.choosecamera, image(500, Color.BLUE));
        assertEquals(Color.rgb(0, 0, 248), prefs.getInt("WALLPAPER_COLOR", 0));
    }

    @Test
    public void withoutOverlayPermissionHomeOpensItsSettingsWithTheGuidelinesAndRecordsTheResult() {
        // Revoked before home is built, so its onCreate finds no overlay permission and asks for
        // it through the system settings.
        ShadowSettings.setCanDrawOverlays(false);
        CIDL_HomeActivity fresh = Robolectric.buildActivity(CIDL_HomeActivity.class).setup().get();
        ShadowActivity.IntentForResult settings = shadowOf(fresh).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // After 200 ms home also starts the guidelines screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(CIDL_Init_PermissionGuidelinesActivity.class.getName(),
                shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());
        // The permission is granted before a RESULT_CANCELED result arrives. Home must therefore
        // go by the permission itself, not the result code, when it records Lockscreen as true.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(fresh).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(fresh).getBoolean("Lockscreen", false));
    }
}
