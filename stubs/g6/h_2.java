// Stands in for Glide's Target (obfuscated as g6.h_2): the view a load goes into.
package g6;

import android.widget.ImageView;

public class h_2 {
    public final ImageView view;

    public h_2(ImageView view) {
        this.view = view;
    }
}
