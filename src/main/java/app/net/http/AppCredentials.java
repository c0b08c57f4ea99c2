/*
 * Posts JSON bodies to the mediation server, each with a Basic Authorization header made from the
 * app id and client key. Both senders turn their body into a JSONObject through the shared Json
 * helper and post it to serverUrl plus a path; the callback given receives the outcome.
 */
package app.net.http;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import ads.mediation.AdLoader;
import ads.sdk.core.model.MediationAdError;
import app.report.event.ExtendedReport;
import app.report.event.ReportPayload;
import app.stats.EventStore;
import com.ads.sdk.model.event.Event;
import com.ads.sdk.util.Json;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's credentials at the mediation server, and the requests sent with them: the waterfall
 * report and the stats events.
 */
public class AppCredentials {
    public static String serverUrl = "https://localhost/mediation/";
    public static String clientKey = "";

    public static String getAppId() {
        return AdLoader.getAppId();
    }

    public static String getClientKey() {
        return clientKey;
    }

    public static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        // Rebuilt for every request, so a changed key applies at once; NO_WRAP keeps the base64 on
        // one line, as a header value needs.
        String credentials = getAppId() + ":" + getClientKey();
        headers.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
        return headers;
    }

    public void sendReport(Activity activity, ReportPayload payload, HttpClient.JsonCallback callback) {
        post("waterfall", new ExtendedReport(activity, payload), callback);
    }

    public void send(Context context, List<Event> events, EventStore store) {
        // The stats body is an object whose events key holds the list.
        post("stats", Collections.singletonMap("events", events), store);
    }

    public void post(String path, Object body, HttpClient.JsonCallback callback) {
        try {
            JSONObject json = new JSONObject(Json.getInstance().toJson(body));
            HttpClientImpl.getInstance().send(serverUrl + path, headers(), json, callback);
        } catch (JSONException e) {
            // A body that does not serialise to a JSON object never reaches the network; the
            // callback gets code 51 at once, on the calling thread.
            callback.onError(new MediationAdError(51, e.getMessage()));
        }
    }
}
