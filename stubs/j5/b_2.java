// Stands in for the Glide image loader (obfuscated as j5.b_2, with its request manager and request
// builder): loads an image file or a content/resource URI into an ImageView, showing the
// placeholder meanwhile and when the load fails. Web addresses can't be fetched here, so they fail.
package j5;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class b_2 {
    final Context context;
    String model;
    int placeholder;
    f6.f_2 listener;

    b_2(Context context) {
        this.context = context;
    }

    /** with(Context). */
    public static b_2 e(Context context) {
        return new b_2(context);
    }

    /** with(Activity). */
    public static b_2 f(Activity activity) {
        return new b_2(activity);
    }

    /** load: a file path or a URI. */
    public b_2 k(String model) {
        this.model = model;
        return this;
    }

    /** apply. */
    public b_2 a(f6.g_2 options) {
        placeholder = options.placeholder;
        return this;
    }

    /** diskCacheStrategy: this loader keeps no cache. */
    public b_2 d(p5.k_2 strategy) {
        return this;
    }

    /** listener. */
    public b_2 y(f6.f_2 listener) {
        this.listener = listener;
        return this;
    }

    /** into. */
    public void x(ImageView view) {
        if (placeholder != 0) view.setImageResource(placeholder);
        g6.h_2 target = new g6.h_2(view);
        Drawable drawable;
        try (InputStream in = open()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + model);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (IOException | SecurityException e) {
            if (listener != null) listener.b(new p5.r_2(e.getMessage()), model, target, true);
            return;
        }
        if (listener == null || !listener.a(drawable, model, target, m5.a.LOCAL, true)) view.setImageDrawable(drawable);
    }

    InputStream open() throws IOException {
        if (model == null || model.isEmpty()) throw new FileNotFoundException("Nothing to load");
        Uri uri = Uri.parse(model);
        String scheme = uri.getScheme();
        if (scheme == null) return new FileInputStream(model);
        if (scheme.equals("http") || scheme.equals("https")) throw new FileNotFoundException("Can't fetch " + model + " here");
        return context.getContentResolver().openInputStream(uri);
    }
}
