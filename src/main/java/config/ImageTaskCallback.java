/*
 * Receives the palette that was worked out from a picked image off the main thread, and saves its
 * dominant colour under WALLPAPER_COLOR in the default preferences.
 */
package config;

import android.content.Context;
import android.graphics.Color;
import android.preference.PreferenceManager;

import androidx.palette.graphics.Palette;

/**
 * Stores the dominant colour of a picked background as the wallpaper colour.
 */
public class ImageTaskCallback implements Palette.PaletteAsyncListener {
    private final Context context;

    public ImageTaskCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onGenerated(Palette palette) {
        // An image with no dominant swatch stores Color.TRANSPARENT, which is 0.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("WALLPAPER_COLOR", palette.getDominantColor(Color.TRANSPARENT)).apply();
    }
}
