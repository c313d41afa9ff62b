/*
 * Reads and writes the island's placement and text colour in the app's default shared preferences.
 * Every setter uses apply, so the new value is in memory for the next read at once and reaches
 * disk later.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

/**
 * The island's placement around the camera cutout, in the default shared preferences under the
 * keys the island service listens to: CAM_COUNT (1 to 3), CAM_POS (1 left, 2 centre, 3 right),
 * Y_POS and Y_HEIGHT (scaled units) and default_color (the island's text colour).
 */
public class CameraSettings {
    /**
     * These are the app's default preferences, so the same keys are visible to every class that
     * reads that store.
     */
    public final SharedPreferences preferences;

    public CameraSettings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setCameraCount(int count) {
        // Stored as given: nothing here keeps the count within 1 to 3 or the position within 1 to
        // 3.
        preferences.edit().putInt("CAM_COUNT", count).apply();
    }

    public void setCameraPosition(int position) {
        preferences.edit().putInt("CAM_POS", position).apply();
    }

    public int getYPosition() {
        // The fallbacks of 5 here and 30 in getHeight hold only until a value is first stored
        // under the key.
        return preferences.getInt("Y_POS", 5);
    }

    public void setYPosition(int y) {
        preferences.edit().putInt("Y_POS", y).apply();
    }

    public int getHeight() {
        return preferences.getInt("Y_HEIGHT", 30);
    }

    public int getIslandHeight() {
        // Reads the same Y_HEIGHT value as getHeight, with the same default of 30.
        return getHeight();
    }

    public void setHeight(int height) {
        preferences.edit().putInt("Y_HEIGHT", height).apply();
    }

    public int getDefaultColor() {
        // A packed ARGB int, so opaque white is the fallback until a colour is stored.
        return preferences.getInt("default_color", Color.WHITE);
    }

    public void setDefaultColor(int color) {
        preferences.edit().putInt("default_color", color).apply();
    }
}
