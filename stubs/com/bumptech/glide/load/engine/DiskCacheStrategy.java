// Stands in for Glide's DiskCacheStrategy.
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    /**
     * Glide also has NONE, DATA, RESOURCE and AUTOMATIC.
     */
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
}
