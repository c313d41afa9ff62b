// Stands in for Glide's BaseRequestOptions: the options a request builder and RequestOptions share.
package com.bumptech.glide.request;

/**
 * Empty here; Glide's holds every request option.
 */
public abstract class BaseRequestOptions {
}
