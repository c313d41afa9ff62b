// Stands in for Glide's RequestOptions: the placeholder resource.
package com.bumptech.glide.request;

public class RequestOptions extends BaseRequestOptions {
    public final int placeholder;

    RequestOptions(int placeholder) {
        this.placeholder = placeholder;
    }

    public static RequestOptions placeholderOf(int resourceId) {
        return new RequestOptions(resourceId);
    }
}
