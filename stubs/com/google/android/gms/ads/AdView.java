// Stands in for the Google Mobile Ads banner AdView: a served banner shows the stand-in network's
// marked text.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String unitId;
    AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        unitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Needs no ad size and loads at once, unlike the real AdView.
     */
    public void loadAd(AdRequest request) {
        if (LoadAdError.toldFailed(unitId, listener)) return;
        TextView text = new TextView(getContext());
        text.setText(FullScreenAd.MARK + " banner");
        removeAllViews();
        addView(text);
        listener.onAdLoaded();
    }
}
