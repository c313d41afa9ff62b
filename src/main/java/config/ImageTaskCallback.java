package config;

import android.content.Context;
import android.preference.PreferenceManager;

import imaging.ImageSource;

/**
 * Stores the dominant colour of a picked background as the wallpaper colour.
 */
public class ImageTaskCallback {
    private final Context context;

    public ImageTaskCallback(Context context) {
        this.context = context;
    }

    public void onGenerated(ImageSource palette) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("WALLPAPER_COLOR", palette.dominantColor).apply();
    }
}
