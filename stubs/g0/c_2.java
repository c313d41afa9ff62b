// Stands in for AndroidX core's ActivityOptionsCompat (obfuscated as g0.c_2): custom enter and exit
// animations for starting an activity.
package g0;

import android.app.ActivityOptions;
import android.content.Context;

public class c_2 {
    public static class a {
        public static ActivityOptions a(Context context, int enterResId, int exitResId) {
            return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId);
        }
    }
}
