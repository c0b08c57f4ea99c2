/*
 * Sends one HTTP request on a background thread and turns the reply into a JSONObject, a null for
 * an empty body, or a MediationAdError. Every failure, HTTP or thrown, becomes an error object
 * returned by doInBackground, and onPostExecute routes by type to onError or onSuccess on the main
 * thread.
 */
package app.net.http;

import android.os.AsyncTask;

import ads.sdk.core.model.MediationAdError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

/**
 * POSTs a JSON body (GET without one) and hands the JSON reply, or the error, to the callback on
 * the main thread.
 */
public class JsonRequestTask extends AsyncTask<String, Void, Object> {
    public Map<String, String> headers;
    /**
     * Its presence chooses the method: non-null means POST with this text as a UTF-8 body, null
     * leaves the connection's default, GET.
     */
    public String body;
    public HttpClient.JsonCallback callback;

    public JsonRequestTask(Map<String, String> headers, String body, HttpClient.JsonCallback callback) {
        this.headers = headers;
        this.body = body;
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Any status outside 200 to 299 fails with the status as error code, so a 404 gives
            // code 404 and message HTTP 404; the body is then not read.
            if (code / 100 != 2) {
                return new MediationAdError(code, "HTTP " + code);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            String text = reply.toString("UTF-8");
            // A blank reply is a success with null, so onSuccess must accept null.
            return text.trim().isEmpty() ? null : new JSONObject(text);
        } catch (Exception e) {
            // Thrown failures, an unparseable reply among them, use code 0; valueOf turns a null
            // message into the text null.
            return new MediationAdError(0, String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof MediationAdError) {
            callback.onError((MediationAdError) result);
        } else {
            callback.onSuccess((JSONObject) result);
        }
    }
}
