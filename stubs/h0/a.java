// Stands in for AndroidX core's ContextCompat (obfuscated as h0.a): starting an activity with
// options, and loading a drawable of a context.
package h0;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

public class a {
    /** The lock ContextCompat keeps for its cached values. */
    public static final Object a_4 = new Object();

    public static class a_2 {
        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }

    public static class c_2 {
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
