package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Blurs bitmaps: shrinks by the sampling factor, lays the tint over, box-blurs three times (close to
 * a Gaussian blur) and scales back to the original size.
 */
public final class BlurUtils {
    /** Tag of the views that show a blurred image. */
    public static final String TAG = BlurUtils.class.getSimpleName();

    private BlurUtils() {
    }

    /** A blur of one bitmap, shown in an ImageView. */
    public static class BlurTask {
        private final Context context;
        private final Bitmap bitmap;
        private final BlurOptions options;
        private final boolean async;

        public BlurTask(Context context, Bitmap bitmap, BlurOptions options, boolean async) {
            this.context = context;
            this.bitmap = bitmap;
            this.options = options;
            this.async = async;
        }

        /** Shows the blurred bitmap in target, at once or, when async, from a background thread. */
        public void apply(ImageView target) {
            if (!async) {
                target.setImageDrawable(new BitmapDrawable(context.getResources(), blur(bitmap, options)));
                return;
            }
            new Thread(() -> {
                Bitmap blurred = blur(bitmap, options);
                target.post(() -> target.setImageDrawable(new BitmapDrawable(context.getResources(), blurred)));
            }).start();
        }
    }

    /** The blurred copy of source, of the same size. */
    public static Bitmap blur(Bitmap source, BlurOptions options) {
        int sampling = Math.max(1, options.sampling);
        int width = Math.max(1, source.getWidth() / sampling);
        int height = Math.max(1, source.getHeight() / sampling);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        if (Color.alpha(options.tint) > 0) {
            tint(pixels, options.tint);
        }
        int radius = Math.min(options.radius, Math.max(width, height));
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(blurred, source.getWidth(), source.getHeight(), true);
    }

    /** Lays colour over every pixel, by the colour's alpha. */
    private static void tint(int[] pixels, int colour) {
        int alpha = Color.alpha(colour);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            pixels[i] = Color.argb(Color.alpha(pixel),
                    mix(Color.red(pixel), Color.red(colour), alpha),
                    mix(Color.green(pixel), Color.green(colour), alpha),
                    mix(Color.blue(pixel), Color.blue(colour), alpha));
        }
    }

    private static int mix(int under, int over, int alpha) {
        return (under * (255 - alpha) + over * alpha) / 255;
    }

    /** Averages each pixel of in with its neighbours within radius along one axis, into out. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            for (int i = 0; i < length; i++) {
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int pixel = in[start + j * step];
                    a += Color.alpha(pixel);
                    r += Color.red(pixel);
                    g += Color.green(pixel);
                    b += Color.blue(pixel);
                }
                int count = to - from + 1;
                out[start + i * step] = Color.argb(a / count, r / count, g / count, b / count);
            }
        }
    }
}
