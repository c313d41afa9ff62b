// Stands in for the Google Mobile Ads InterstitialAd (obfuscated as s7.a).
package s7;

import android.app.Activity;
import android.content.Context;

public class a extends h7.k_2 {
    a(String unitId) {
        super(unitId);
    }

    /** load: the callback gets the ad or the load error. */
    public static void a(Context context, String unitId, h7.f_2 request, b_2 callback) {
        h7.d_2.answer(unitId, new a(unitId), callback);
    }

    /** show. */
    public void d(Activity activity) {
        show(activity);
    }
}
