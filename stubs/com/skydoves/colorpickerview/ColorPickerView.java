// Stands in for the ColorPickerView library's view: a frame holding the palette image, which
// reads the colour of the palette at a point of the view.
package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ColorPickerView extends FrameLayout {
    /** The palette view. */
    public final ImageView palette;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        // Only the palette image is added and attrs are not read, while the library's view also
        // adds a selector and takes its palette and selector from these attributes.
        super(context, attrs);
        palette = new ImageView(context);
        addView(palette, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The palette's colour at the view point (x, y); 0 (transparent) outside the palette, the edge's colour outside a wheel. */
    public int getColorFromBitmap(float x, float y) {
        Drawable drawable = palette.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Matrix inverse = new Matrix();
        palette.getImageMatrix().invert(inverse);
        float[] point = {x - palette.getLeft(), y - palette.getTop()};
        inverse.mapPoints(point);
        if (drawable instanceof ColorHsvPalette) {
            return ((ColorHsvPalette) drawable).colorAt(point[0], point[1]);
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int px = (int) point[0];
        int py = (int) point[1];
        if (px < 0 || py < 0 || px >= bitmap.getWidth() || py >= bitmap.getHeight()) {
            return 0;
        }
        return bitmap.getPixel(px, py);
    }
}
