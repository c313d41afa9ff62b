// Stands in for the Google Mobile Ads AdLoader (h7.e_2) for native ads: a served load hands the
// stand-in native ad to the loaded listener, then tells the ad listener.
package h7;

import android.content.Context;

public class e_2 {
    final Context context;
    final String unitId;
    final w7.b_2.c_2 loaded;
    final c_2 listener;

    public e_2(Context context, String unitId, w7.b_2.c_2 loaded, c_2 listener) {
        this.context = context;
        this.unitId = unitId;
        this.loaded = loaded;
        this.listener = listener;
    }

    /** loadAd. */
    public void a(f_2 request) {
        m_2 error = m_2.forUnit(unitId);
        if (error != null) {
            listener.c(error);
            return;
        }
        loaded.a(new q8.n70(unitId));
        listener.e();
    }
}
