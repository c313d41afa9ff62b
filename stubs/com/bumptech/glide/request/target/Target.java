// Stands in for Glide's Target: what a load goes into, told of the loaded resource or the failure.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's adds start, clear and sizing callbacks.
 */
public interface Target<R> {
    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadFailed(Drawable errorDrawable);
}
