// Stands in for Glide's Target: the view a load goes into.
package com.bumptech.glide.request.target;

import android.widget.ImageView;

public class Target<R> {
    public final ImageView view;

    public Target(ImageView view) {
        this.view = view;
    }
}
