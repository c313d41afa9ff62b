// Stands in for Glide's RequestManager: starts a request for a context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A load whose result is a Bitmap. */
    public RequestBuilder asBitmap() {
        RequestBuilder builder = new RequestBuilder(context, null);
        builder.asBitmap = true;
        return builder;
    }

    /** A file path or a URI. */
    public RequestBuilder load(String model) {
        return new RequestBuilder(context, model);
    }
}
