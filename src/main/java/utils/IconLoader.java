/*
 * Converts images both ways between drawables or bitmaps and PNG bytes, and looks up app labels
 * through the PackageManager. textColor is read from default_color once, at construction, so a
 * later change to that setting is not seen unless a caller reassigns the field.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

import config.CameraSettings;

/**
 * Turns notification images into the PNG bytes a broadcast carries and back, names apps by their
 * package, and holds the island's text colour (the default_color setting).
 */
public class IconLoader {
    public final Context context;
    public int textColor;

    public IconLoader(Context context) {
        this.context = context;
        this.textColor = new CameraSettings(context).getDefaultColor();
    }

    /** Null or undecodable bytes give null. */
    public Bitmap toBitmap(byte[] bytes) {
        // decodeByteArray returns null for bytes it cannot decode, so both null input and bad
        // input come back as null.
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The drawable drawn at its own size (1 px where it has none) as PNG bytes; null gives null. */
    public byte[] toBytes(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A drawable with no intrinsic size reports -1, which Math.max lifts to 1. A 48 by 48 icon
        // gives a 48 by 48 ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        // A drawable paints into its bounds, so these must match the bitmap before drawing or the
        // image comes out clipped or empty.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect and transparency survives the
        // round trip through toBitmap.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The installed app's label, or the package name when the app is unknown. */
    public String getLabel(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 asks for no extra details. A package that is not installed, or not visible to
            // this app, throws NameNotFoundException, and the raw package name is used instead.
            return pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
