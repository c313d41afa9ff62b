/*
 * Checks the static helpers in Globals against Robolectric's shadows: the custom-tab view intent
 * built by openUrl, the connectivity check, the store-link format and boolean preferences.
 * Activities started on the application context are only recorded, so each intent is read back
 * with getNextStartedActivity.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlobalsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void aLinkOpensAsACustomTabInChromeWhenItIsThere() {
        // With no browser package installed the intent names no package, leaving the choice to the
        // system; it still carries the custom-tab session and toolbar colour extras.
        Globals.openUrl(context, "https://example.com/page");
        Intent tab = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://example.com/page", tab.getDataString());
        assertNull(tab.getPackage());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertEquals(0xff66bb6a, tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));

        // Once the package named com.android.chrome is installed, openUrl pins the intent to it.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(context.getPackageManager()).installPackage(chrome);
        Globals.openUrl(context, "https://example.com/page");
        assertEquals("com.android.chrome", shadowOf(context).getNextStartedActivity().getPackage());
    }

    @Test
    public void networkStatePlayStoreLinkAndBooleanPreferences() {
        assertTrue(Globals.isNetworkConnected(context));
        // Clearing the active network info is what makes isNetworkConnected report false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Globals.isNetworkConnected(context));

        assertEquals("https://play.google.com/store/apps/details?id=com.example.maps", Globals.buildPlayStoreUrl("com.example.maps"));

        // An unset key defaults to false, and a null context also yields false rather than
        // throwing.
        assertFalse(Globals.getBooleanPref(context, "com.example.maps"));
        assertFalse(Globals.getBooleanPref(null, "com.example.maps"));
        Globals.setBooleanPref(context, "com.example.maps", true);
        assertTrue(Globals.getBooleanPref(context, "com.example.maps"));
    }
}
