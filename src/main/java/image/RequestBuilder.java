package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Executor;

import target.ImageCallback;

/**
 * A Bitmap load of an image file.
 */
public final class RequestBuilder {
    public final Context context;
    public String path;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder load(String path) {
        this.path = path;
        return this;
    }

    /**
     * Decodes the file of options and delivers the Bitmap, or the failure, to target and to the
     * listener when there is one, through executor.
     */
    public void into(ImageCallback target, ImageCallback listener, RequestBuilder options, Executor executor) {
        Bitmap bitmap = options.path == null ? null : BitmapFactory.decodeFile(options.path);
        executor.execute(() -> {
            for (ImageCallback callback : new ImageCallback[]{listener, target}) {
                if (callback == null) {
                    continue;
                }
                if (bitmap != null) {
                    callback.onResourceReady(bitmap, null);
                } else {
                    callback.onLoadFailed(null);
                }
            }
        });
    }
}
