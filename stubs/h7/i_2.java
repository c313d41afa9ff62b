// Stands in for the Google Mobile Ads banner AdView (obfuscated as h7.i_2): a served banner shows
// the stand-in network's marked text.
package h7;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class i_2 extends FrameLayout {
    public final String unitId;
    c_2 listener;

    public i_2(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
    }

    /** setAdListener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd. */
    public void b(f_2 request) {
        m_2 error = m_2.forUnit(unitId);
        if (error != null) {
            listener.c(error);
            return;
        }
        TextView text = new TextView(getContext());
        text.setText(k_2.MARK + " banner");
        removeAllViews();
        addView(text);
        listener.e();
    }
}
