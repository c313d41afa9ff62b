// The Google Mobile Ads native ad as the stand-in network serves it: a plain marked headline, body
// and call to action and no optional assets.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MediaContent;

public class StandInNativeAd extends NativeAd {
    final String unitId;

    public StandInNativeAd(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getBody() {
        return "Served by the stand-in ad network for unit " + unitId;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public String getHeadline() {
        return FullScreenAd.MARK;
    }

    @Override
    public Image getIcon() {
        return null;
    }

    @Override
    public MediaContent getMediaContent() {
        return () -> new ColorDrawable(Color.LTGRAY);
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }
}
