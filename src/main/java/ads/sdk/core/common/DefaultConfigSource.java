/*
 * Sends a snapshot of the client to the server's launch path and lets a LaunchResponseHandler
 * deliver the answer to the listener.
 */
package ads.sdk.core.common;

import android.app.Activity;

import ads.mediation.AdLoadListener;
import app.net.http.AppCredentials;
import app.net.http.HttpClientImpl;
import app.net.http.LaunchResponseHandler;
import app.report.config.ExtendedClientSnapshot;
import com.ads.sdk.util.Json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the mediation server for the launch configuration, sending the client snapshot.
 */
public class DefaultConfigSource implements ConfigSource {

    @Override
    public void load(Activity activity, AdLoadListener listener) {
        // The handler is made before the body, so it also covers the case where the body cannot be
        // built.
        LaunchResponseHandler handler = new LaunchResponseHandler(activity, listener);
        try {
            // The snapshot is serialised to a JSON string, then parsed back into a JSONObject for
            // the client.
            JSONObject body = new JSONObject(Json.getInstance().toJson(new ExtendedClientSnapshot(activity)));
            HttpClientImpl.getInstance().send(AppCredentials.serverUrl + "launch", AppCredentials.headers(), body, handler);
        } catch (JSONException e) {
            // A JSON failure goes to the handler as a success with no body, so the handler decides
            // what the listener hears.
            handler.onSuccess(null);
        }
    }
}
