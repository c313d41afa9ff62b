// Stands in for AndroidX AppCompatActivity (obfuscated as l.i_2), the base of the app's activities.
// The app uses only what the platform Activity gives (content views, window features, back and
// result handling), so this base adds nothing to its FragmentActivity (h1.p_2).
package l;

import h1.p_2;

public class i_2 extends p_2 {
}
