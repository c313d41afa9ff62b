// Stands in for Glide's entry point: the request manager for a context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    /**
     * A new manager each call, unlike Glide.
     */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /**
     * Ignores the activity's lifecycle, unlike Glide.
     */
    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }
}
