// Stands in for AndroidX FragmentActivity (obfuscated as h1.p_2), the host a FragmentStateAdapter's
// pages live in. The app uses nothing of it beyond the platform Activity.
package h1;

import android.app.Activity;

public class p_2 extends Activity {
}
