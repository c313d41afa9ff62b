// Stands in for Glide's RequestBuilder (for a drawable, all the app loads): loads an image file or a
// content/resource URI into an ImageView, showing the placeholder meanwhile and when the load fails.
// Web addresses can't be fetched here, so they fail.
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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class RequestBuilder {
    final Context context;
    String model;
    int placeholder;
    RequestListener<Drawable> listener;

    RequestBuilder(Context context, String model) {
        this.context = context;
        this.model = model;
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

    public void into(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        Target<Drawable> target = new Target<>(view);
        Drawable drawable;
        try (InputStream in = open()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + model);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException | SecurityException e) {
            if (listener != null) listener.onLoadFailed(new GlideException(e.getMessage()), model, target, true);
            return;
        }
        if (listener == null || !listener.onResourceReady(drawable, model, target, DataSource.LOCAL, true)) view.setImageDrawable(drawable);
    }

    InputStream open() throws IOException {
        if (model == null || model.isEmpty()) throw new FileNotFoundException("Nothing to load");
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        if (scheme == null) return new FileInputStream(model);
        if (scheme.equals("http") || scheme.equals("https")) throw new FileNotFoundException("Can't fetch " + model + " here");
        return context.getContentResolver().openInputStream(uri);
    }
}
