// Stands in for AndroidX FragmentActivity, the host a FragmentStateAdapter's
// pages live in. The app uses nothing of it beyond the platform Activity.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Unlike AndroidX, there is no fragment manager.
 */
public class FragmentActivity extends Activity {
}
