/*
 * Static helpers that check or request overlay drawing, notification listener access and external
 * storage permissions. Each request method opens its system settings screen only when the
 * permission is missing, using startActivityForResult so that the caller's onActivityResult
 * receives the given requestCode. The overlay path also launches a guidelines screen and raises
 * two static flags that other code can read.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.soldeto.dynamicIsland.lockscreen.InitialScreens.CIDL_Init_PermissionGuidelinesActivity;

import androidx.core.app.NotificationManagerCompat;

public class PermissionUtils {
    /**
     * Set to 1 by the delayed overlay runnable and not reset anywhere in this class. Because the
     * field is static, the value is shared by every activity in the process.
     */
    public static int permissionGuideShown = 0;
    /**
     * Raised at the same moment as permissionGuideShown, so the two flags always hold the same
     * value through this path.
     */
    public static int overlayGuideShown    = 0;
    // Opens the overlay settings and shows the guidelines screen on top shortly after.
    public static void requestOverlayPermission(final Activity activity, int requestCode) {
        // If overlay permission is already granted, nothing opens and no result comes back for
        // requestCode.
        if (!Settings.canDrawOverlays(activity)) {
            // The data URI "package:" plus this app's package name opens the settings entry for
            // this app instead of the general list.
            Intent intent = new Intent(
                    android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse(new StringBuilder("package:").append(activity.getPackageName()).toString())
            );
            activity.startActivityForResult(intent, requestCode);
            // The handler posts to the main looper with a 200 ms delay, so the guidelines activity
            // starts after the settings activity has been launched. Both flags are set at that
            // moment, whether or not the user grants the permission.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    activity.startActivity(new Intent(activity, CIDL_Init_PermissionGuidelinesActivity.class));
                    permissionGuideShown = 1;
                    overlayGuideShown    = 1;
                }
            }, 200);
        }
    }
    /**
     * Uses the same enabled-listener check as hasNotificationAccess. Settings open only when this
     * app's package is absent from the enabled list.
     */
    public static void requestNotificationAccess(Activity activity, int requestCode) {
        if (!NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.getPackageName())) {
            activity.startActivityForResult(new Intent(
                    "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), requestCode);
        }
    }
    /**
     * Returns true when this app's package name is in the set of packages the system reports as
     * enabled notification listeners.
     */
    public static boolean hasNotificationAccess(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
    /**
     * Returns exactly what hasStorageAccess returns.
     */
    public static boolean hasStoragePermission(Context context) {
        return hasStorageAccess(context);
    }
    /**
     * Both the write and the read external storage permissions must be granted. If either one is
     * denied, the result is false.
     */
    public static boolean hasStorageAccess(Context context) {
        return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }
}
