package imaging;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import config.ImageTaskCallback;

/**
 * Makes an image's palette off the main thread and hands it to the callback.
 */
public class ImageTask extends AsyncTask<Bitmap, Void, ImageSource> {
    private final ImageSource.Builder source;
    private final ImageTaskCallback callback;

    public ImageTask(ImageSource.Builder source, ImageTaskCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    protected ImageSource doInBackground(Bitmap... bitmaps) {
        return source.generate();
    }

    @Override
    protected void onPostExecute(ImageSource palette) {
        callback.onGenerated(palette);
    }
}
