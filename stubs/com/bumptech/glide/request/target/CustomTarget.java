// Stands in for Glide's CustomTarget: a target of the app's own that receives the loaded resource or
// the failure.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's also requires onLoadCleared; this stub has none.
 */
public abstract class CustomTarget<T> implements Target<T> {
    @Override
    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
