/*
 * Static helpers with no state of their own. One converts density-independent pixels to pixels,
 * one checks the system's list of enabled accessibility services, and the rest read or write
 * boolean island switches in the default shared preferences. Each reader gives false until its
 * switch is first written.
 */
package utils;

import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.soldeto.dynamicIsland.lockscreen.services.CIDL_MAccessibilityService;

/**
 * Unit conversion and the island's on/off switches, kept in the default shared preferences under
 * the keys the island service listens to.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static float dpToPx(float dp, Context context) {
        // The result is not rounded: on a display of density 2.75, 10 dp gives 27.5 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** True while the island's accessibility service is in the system's enabled-services list. */
    public static boolean isAccessibilityEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The system keeps enabled services as colon-separated package/class entries, so a
        // substring match finds this service anywhere in the list. A null setting, meaning nothing
        // was ever enabled, gives false.
        return enabled != null && enabled.contains(context.getPackageName() + "/" + CIDL_MAccessibilityService.class.getName());
    }

    public static void setIslandEnabled(Context context, boolean enabled) {
        // Written with apply, so readers in this process see the new switch at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("CONTROL_GESTURE", enabled).apply();
    }

    public static boolean canShowOnLockScreen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SHOW_IN_LOCK", false);
    }

    public static boolean isShowOnLock(Context context) {
        // Gives the same SHOW_IN_LOCK value as canShowOnLockScreen, with the same false default.
        return canShowOnLockScreen(context);
    }

    public static boolean canShowInFullScreen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("SHOW_IN_FULL_SCREEN", false);
    }

    /** The settings toggle that reads this writes its own state to SHOW_IN_FULL_SCREEN, so it reads the same value. */
    public static boolean isHideInFullScreen(Context context) {
        return canShowInFullScreen(context);
    }
}
