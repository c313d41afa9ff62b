// Stands in for ColorPickerView's ColorHsvPalette (obfuscated as fd.f_2): the bitmap drawable of
// the round colour wheel.
package fd;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class f_2 extends BitmapDrawable {
    public f_2(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
