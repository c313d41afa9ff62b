// Stands in for Glide's RequestBuilder: loads an image file or a content/resource URI, as a drawable
// or (asBitmap) a Bitmap, into an ImageView, showing the placeholder meanwhile and when the load
// fails, or into a target, handing the result or the failure to the listener and the target through
// the given executor. Web addresses can't be fetched here, so they fail.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class RequestBuilder extends BaseRequestOptions {
    final Context context;
    String model;
    boolean asBitmap;
    int placeholder;
    RequestListener<Drawable> listener;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    /** A file path or a URI. */
    public RequestBuilder load(String model) {
        this.model = model;
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        placeholder = options.placeholder;
        return this;
    }

    /** This loader keeps no cache. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestBuilder listener(RequestListener<Drawable> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike Glide, no main-thread check is made here, and the load finishes before this returns.
     */
    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        into(new DrawableImageViewTarget(view), listener, this, Executors.directExecutor());
    }

    /**
     * Loads the model and hands the resource to the listener and, unless the listener has handled
     * it, to the target, or the failure to them alike, through executor. This loader has no options
     * beyond the placeholder, which into(ImageView) shows.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void into(Target target, RequestListener listener, BaseRequestOptions options, Executor executor) {
        Object resource = null;
        GlideException failure = null;
        try (InputStream in = open()) {
            // Decodes at full size on the calling thread; Glide decodes on background threads and
            // downsamples to the target's size.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + model);
            resource = asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException | SecurityException e) {
            failure = new GlideException(e.getMessage());
        }
        Object loaded = resource;
        GlideException error = failure;
        executor.execute(() -> {
            if (loaded == null) {
                if (listener == null || !listener.onLoadFailed(error, model, target, true)) target.onLoadFailed(null);
            } else if (listener == null || !listener.onResourceReady(loaded, model, target, DataSource.LOCAL, true)) {
                target.onResourceReady(loaded, null);
            }
        });
    }

    InputStream open() throws IOException {
        if (model == null || model.isEmpty()) throw new FileNotFoundException("Nothing to load");
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        if (scheme == null || model.startsWith("/")) return new FileInputStream(model);
        if (scheme.equals("http") || scheme.equals("https")) throw new FileNotFoundException("Can't fetch " + model + " here");
        return context.getContentResolver().openInputStream(uri);
    }
}
