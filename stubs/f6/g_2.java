// Stands in for Glide's RequestOptions (obfuscated as f6.g_2): the placeholder resource.
package f6;

public class g_2 {
    public final int placeholder;

    g_2(int placeholder) {
        this.placeholder = placeholder;
    }

    /** placeholderOf. */
    public static g_2 q(int resId) {
        return new g_2(resId);
    }
}
