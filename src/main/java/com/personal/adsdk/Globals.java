/*
 * Helpers shared by the ad screens: opening a web link in a browser with Custom Tabs extras,
 * checking for an active network, building a Play Store web URL, and reading or writing boolean
 * flags. Both preference helpers use one private SharedPreferences file named after the app_name
 * string resource, so a flag written by setBooleanPref is the same one getBooleanPref reads.
 */
package com.personal.adsdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import com.soldeto.dynamicIsland.lockscreen.R;

public class Globals {

    /**
     * Builds a plain ACTION_VIEW intent and adds the Custom Tabs extras under their raw keys, so a
     * browser that understands them shows a custom tab with the slide animations and toolbar
     * colour. The two branches differ only in setPackage: when Chrome is installed the intent is
     * pinned to it, and otherwise any app that handles the URL may open it. Any exception,
     * including having no app to open the URL, is printed and swallowed, so the caller gets no
     * signal.
     */
    public static void openUrl(Context context, String url) {
        try {

            boolean chromeInstalled = true;
            try {
                // getApplicationInfo throws NameNotFoundException when the package is not
                // installed, and that is the only way this check turns false.
                context.getPackageManager().getApplicationInfo("com.android.chrome", 0);
            } catch (PackageManager.NameNotFoundException e) {
                chromeInstalled = false;
            }

            Intent customTabsIntent;
            Bundle bundle;

            if (chromeInstalled) {

                customTabsIntent = new Intent(Intent.ACTION_VIEW);
                // OR-ing with 0xff000000 forces the alpha byte to full opacity, so the toolbar
                // colour is never translucent.
                Integer toolbarColor = Color.parseColor("#66bb6a") | 0xff000000;
                // The entry animation goes into the options bundle passed to startActivity. The
                // exit animation travels as an extra so the browser can play it when the tab
                // closes.
                bundle = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.sdk_slide_in_right, R.anim.sdk_slide_out_left).toBundle();
                customTabsIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                        ActivityOptionsCompat.makeCustomAnimation(context, R.anim.sdk_slide_in_left, R.anim.sdk_slide_out_right).toBundle());
                // The Custom Tabs protocol expects the session extra to be present, even with a
                // null binder, before it treats the intent as a custom tab.
                if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(sessionBundle);
                }
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle colorBundle = new Bundle();
                if (toolbarColor != null) {
                    colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                customTabsIntent.putExtras(colorBundle);
                customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                customTabsIntent.setPackage("com.android.chrome");
                // NEW_TASK lets this start from a context that is not an Activity, such as an
                // application context.
                customTabsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.setData(Uri.parse(url));
            } else {

                // Fallback with the same extras but no target package, so the system picks the app
                // that opens the URL.
                customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Integer toolbarColor = Color.parseColor("#66bb6a") | 0xff000000;
                bundle = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.sdk_slide_in_right, R.anim.sdk_slide_out_left).toBundle();
                customTabsIntent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                        ActivityOptionsCompat.makeCustomAnimation(context, R.anim.sdk_slide_in_left, R.anim.sdk_slide_out_right).toBundle());
                if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle sessionBundle = new Bundle();
                    BundleCompat.putBinder(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                    customTabsIntent.putExtras(sessionBundle);
                }
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle colorBundle = new Bundle();
                if (toolbarColor != null) {
                    colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                }
                customTabsIntent.putExtras(colorBundle);
                customTabsIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                customTabsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.setData(Uri.parse(url));

            }

            ContextCompat.startActivity(context, customTabsIntent, bundle);


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false both when there is no active network and when one exists but is not connected.
     */
    public static Boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return (info != null && info.isConnected());
    }

    public static String buildPlayStoreUrl(String packageName) {
        return new StringBuilder().append("https://play.google.com/store/apps/details?id=")
                .append(packageName).toString();
    }

    /**
     * A null context and a key that was never written both give false, so callers cannot tell an
     * unset flag from one stored as false.
     */
    public static Boolean getBooleanPref(Context context, String key) {
        if (context != null) {

            SharedPreferences pref =
                    context.getSharedPreferences(context.getString(R.string.app_name), 0);
            return pref.getBoolean(key, false);
        }
        return false;
    }

    /**
     * Unlike the getter, this needs a non-null context. commit writes synchronously, so the value
     * is stored by the time the method returns.
     */
    public static void setBooleanPref(Context context, String key, boolean value) {

        SharedPreferences.Editor editor =
                context.getSharedPreferences(context.getString(R.string.app_name), 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
