package app.sdk;

import com.google.gson.JsonObject;

import java.io.IOException;

import app.partner.http.HttpSettings;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A probe over HTTP. */
public class HttpProbe {
    public final HttpSettings settings;
    public final OkHttpClient http;

    public HttpProbe(HttpSettings settings) {
        this.settings = settings;
        // The client shares the connection pool from the settings.
        this.http = new OkHttpClient.Builder().connectionPool(settings.connectionPool).build();
    }

    /** Times a request to the server: the answer's HTTP code (-1 when none came) and the milliseconds taken. */
    public JsonObject probe(String server) {
        JsonObject result = new JsonObject();
        long start = System.nanoTime();
        // Closing the response releases its connection.
        try (Response response = http.newCall(new Request.Builder().url("http://" + server + "/").build()).execute()) {
            result.addProperty("code", response.code());
        } catch (IOException | IllegalArgumentException e) {
            result.addProperty("code", -1);
        }
        // Elapsed time includes failed attempts; e.g. 250,400,000 ns gives 250, because the
        // division truncates.
        result.addProperty("ms", (System.nanoTime() - start) / 1000000);
        return result;
    }
}
