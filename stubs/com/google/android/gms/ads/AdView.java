// Stands in for the Google Mobile Ads banner AdView (obfuscated as h7.i_2): a served banner shows
// the stand-in network's marked text.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public final String unitId;
    AdListener listener;

    public AdView(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
    }

    /** setAdListener. */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** loadAd. */
    public void b(AdRequest request) {
        LoadAdError error = LoadAdError.forUnit(unitId);
        if (error != null) {
            listener.c(error);
            return;
        }
        TextView text = new TextView(getContext());
        text.setText(FullScreenAd.MARK + " banner");
        removeAllViews();
        addView(text);
        listener.e();
    }
}
