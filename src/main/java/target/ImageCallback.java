package target;

import android.graphics.drawable.Drawable;

import transition.Transition;

/**
 * Receives the result of an image load.
 */
public interface ImageCallback {
    void onResourceReady(Object resource, Transition transition);

    void onLoadFailed(Drawable drawable);
}
