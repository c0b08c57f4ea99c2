package app.net.http;

import android.graphics.Bitmap;

import ads.sdk.core.model.MediationAdError;

import java.util.Map;

import org.json.JSONObject;

/**
 * HTTP(S) client interface
 */
public interface HttpClient {
    /**
     * Send HTTP(S) request
     *
     * @param url      Target server URL
     * @param headers  HTTP headers
     * @param jsonData JSON object body
     * @param callback Custom JSON object callback
     */
    void send(String url,
              Map<String, String> headers,
              JSONObject jsonData,
              JsonCallback callback);

    /**
     * JSON object callback handler
     */
    interface JsonCallback {
        /**
         * Response may be null; implementations must handle it.
         */
        void onSuccess(JSONObject response);

        void onError(MediationAdError error);
    }

    /**
     * Image load callback handler
     */
    interface ImageLoadCallback {
        /**
         * Called once the bitmap is loaded.
         */
        void onSuccess(Bitmap bitmap);

        /**
         * Receives the exception that stopped the image load.
         */
        void onError(Exception e);
    }
}
