// Stands in for AndroidX core's ResourcesCompat (obfuscated as i0.k_2): loading a drawable resource
// for a theme.
package i0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class k_2 {
    public static final class a {
        /** getDrawable. */
        public static Drawable a(Resources resources, int id, Resources.Theme theme) {
            return resources.getDrawable(id, theme);
        }
    }
}
