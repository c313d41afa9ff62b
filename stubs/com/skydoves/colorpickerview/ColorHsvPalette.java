// Stands in for ColorPickerView's ColorHsvPalette: the bitmap drawable of the round colour wheel.
package com.skydoves.colorpickerview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

public class ColorHsvPalette extends BitmapDrawable {
    /**
     * The given bitmap is drawn as it is, while the library's ColorHsvPalette paints a hue and
     * saturation wheel over its bounds.
     */
    public ColorHsvPalette(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    /** The hue/saturation wheel, size pixels across, at full brightness; transparent outside. */
    public ColorHsvPalette(Resources resources, int size) {
        this(resources, wheel(size));
    }

    /** The wheel's colour at (x, y) of its bitmap: hue from the angle, saturation from the radius; past the edge, the edge's colour. */
    public int colorAt(float x, float y) {
        return colorAt(getBitmap().getWidth(), x, y);
    }

    private static int colorAt(int size, float x, float y) {
        float radius = size / 2f, dx = x - radius, dy = y - radius;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        return Color.HSVToColor(new float[]{hue < 0 ? hue + 360 : hue, saturation, 1f});
    }

    private static Bitmap wheel(int size) {
        int[] pixels = new int[size * size];
        float radius = size / 2f;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                if (Math.hypot(x + .5f - radius, y + .5f - radius) <= radius) {
                    pixels[y * size + x] = colorAt(size, x + .5f, y + .5f);
                }
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }
}
