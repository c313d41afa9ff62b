package imaging;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The palette of an image: its dominant colour, the most frequent of its colours when each is
 * rounded to 4 bits a channel.
 */
public class ImageSource {
    public final int dominantColor;

    ImageSource(int dominantColor) {
        this.dominantColor = dominantColor;
    }

    /** Makes the palette of a bitmap. */
    public static class Builder {
        public final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public ImageSource generate() {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] counts = new int[4096];
            long[][] sums = new long[4096][3];
            int best = 0;
            for (int pixel : pixels) {
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                int bucket = (Color.red(pixel) >> 4) << 8 | (Color.green(pixel) >> 4) << 4 | Color.blue(pixel) >> 4;
                counts[bucket]++;
                sums[bucket][0] += Color.red(pixel);
                sums[bucket][1] += Color.green(pixel);
                sums[bucket][2] += Color.blue(pixel);
                if (counts[bucket] > counts[best]) {
                    best = bucket;
                }
            }
            if (counts[best] == 0) {
                return new ImageSource(Color.TRANSPARENT);
            }
            int count = counts[best];
            return new ImageSource(Color.rgb((int) (sums[best][0] / count), (int) (sums[best][1] / count), (int) (sums[best][2] / count)));
        }
    }
}
