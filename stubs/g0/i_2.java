// Stands in for AndroidX core's BundleCompat (obfuscated as g0.i_2).
package g0;

import android.os.Bundle;
import android.os.IBinder;

public class i_2 {
    /** putBinder. */
    public static void b(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
