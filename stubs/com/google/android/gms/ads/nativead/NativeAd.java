// Stands in for the Google Mobile Ads NativeAd (obfuscated as w7.b_2): its assets, and the
// listener told of a loaded native ad (b_2.c_2).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Media content. */
    public abstract Drawable e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    public interface OnNativeAdLoadedListener {
        void a(NativeAd ad);
    }
}
