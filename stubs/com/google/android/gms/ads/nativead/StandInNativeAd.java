// Stands in for the Google Mobile Ads native ad implementation (q8.n70): the stand-in network's
// native ad, with a plain marked headline, body and call to action and no optional assets.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.FullScreenAd;

public class StandInNativeAd extends NativeAd {
    /** The icon, or null when the ad has none. */
    public final Image c = null;
    final String unitId;

    public StandInNativeAd(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return "Served by the stand-in ad network for unit " + unitId;
    }

    @Override
    public String c() {
        return "Open";
    }

    @Override
    public String d() {
        return FullScreenAd.MARK;
    }

    @Override
    public Drawable e() {
        return new ColorDrawable(Color.LTGRAY);
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    /** A native ad image. */
    public static class Image {
        public Drawable b;
    }
}
