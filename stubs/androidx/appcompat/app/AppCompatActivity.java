// Stands in for AndroidX AppCompatActivity, the base of the app's activities.
// The app uses only what the platform Activity gives (content views, window features, back and
// result handling), so this base adds nothing to its FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Unlike AndroidX, no AppCompat theme is required and there is no support action bar.
 */
public class AppCompatActivity extends FragmentActivity {
}
