package image;

import android.content.Context;

/**
 * Starts image loads for a context.
 */
public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** A load whose result is a Bitmap. */
    public RequestBuilder asBitmap() {
        return new RequestBuilder(context);
    }
}
