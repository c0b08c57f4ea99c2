/*
 * Sends probe reports as JSON POSTs with an OkHttp client that shares the settings' connection
 * pool. post answers whether the response code was 2xx, and closes the response either way.
 */
package app.sdk;

import java.io.IOException;

import app.partner.http.HttpSettings;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The HTTP client probe reports go through. */
public class ReportClient {
    public final HttpSettings settings;
    public final OkHttpClient http;

    public ReportClient(HttpSettings settings) {
        this.settings = settings;
        this.http = new OkHttpClient.Builder().connectionPool(settings.connectionPool).build();
    }

    /** Posts the JSON; true when the server took it. */
    public boolean post(String url, String json) throws IOException {
        // The body is the JSON text encoded as UTF-8 and labelled as JSON.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        // try-with-resources closes the response so its connection returns to the shared pool;
        // network failures reach the caller as IOException.
        try (Response response = http.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.isSuccessful();
        }
    }
}
