// Stands in for Glide's DrawableImageViewTarget: shows a loaded drawable in an ImageView; on a failure
// without an error drawable the placeholder stays.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

public class DrawableImageViewTarget implements Target<Drawable> {
    public final ImageView view;

    public DrawableImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        view.setImageDrawable(resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Glide's sets a null drawable too, clearing the view; this skips it.
        if (errorDrawable != null) view.setImageDrawable(errorDrawable);
    }
}
