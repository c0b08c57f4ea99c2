/*
 * Downloads and decodes an image on a background thread and hands the bitmap or the exception to
 * the callback on the main thread; an exception is returned as a result rather than thrown, so
 * onPostExecute tells the two apart by type.
 */
package app.net.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from a URL, scaled to the height and width asked for (when both are positive).
 */
public class ImageLoadTask extends AsyncTask<String, Void, Object> {
    public Context context;
    public int height;
    public int width;
    public HttpClient.ImageLoadCallback callback;

    public ImageLoadTask(Context context, int height, int width, HttpClient.ImageLoadCallback callback) {
        this.context = context;
        this.height = height;
        this.width = width;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(String... urls) {
        // Only the first URL passed to execute is used; the stream closes on every path.
        try (InputStream in = new URL(urls[0]).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return new IllegalArgumentException("Not an image: " + urls[0]);
            }
            // Scaling applies only when both sizes are positive: a height of 0 with a width of 100
            // keeps the decoded size.
            return height > 0 && width > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
        } catch (Exception e) {
            return e;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Bitmap) {
            callback.onSuccess((Bitmap) result);
        } else {
            callback.onError((Exception) result);
        }
    }
}
