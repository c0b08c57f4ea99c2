package app.net.http;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP(S) client processing methods
 */
public class HttpClientImpl implements HttpClient {
    public static HttpClientImpl instance;

    /**
     * Get singleton object
     */
    public synchronized static HttpClientImpl getInstance() {
        // Synchronized, so concurrent first calls create only one instance.
        if (instance == null)
            instance = new HttpClientImpl();
        return instance;
    }

    @Override
    public void send(String url, Map<String, String> headers, JSONObject jsonData,
                     JsonCallback callback) {
        // A null body is passed on as null rather than serialized.
        new JsonRequestTask(headers, (jsonData != null ? jsonData.toString() : null), callback)
                .execute(url);
    }

    /**
     * Load image from specified url
     *
     * @param context  current context
     * @param url      URL path
     * @param height   Required bitmap height
     * @param width    Required bitmap width
     * @param callback completion handler
     */
    public void loadImage(Context context, String url, int height, int width, ImageLoadCallback callback) {
        // Note parameter order: height comes before width.
        new ImageLoadTask(context, height, width, callback).execute(url);
    }
}
