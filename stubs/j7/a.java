// Stands in for the Google Mobile Ads AppOpenAd (obfuscated as j7.a) and its load callback (a.a_2).
package j7;

import android.app.Activity;
import android.content.Context;

public class a extends h7.k_2 {
    a(String unitId) {
        super(unitId);
    }

    /** load: the callback gets the ad or the load error. */
    public static void a(Context context, String unitId, h7.f_2 request, int orientation, a_2 callback) {
        h7.d_2.answer(unitId, new a(unitId), callback);
    }

    /** show. */
    public void c(Activity activity) {
        show(activity);
    }

    public abstract static class a_2 extends h7.d_2 {
    }
}
