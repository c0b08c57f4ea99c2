/*
 * Logs the outcome of a request under the root name; subclasses change the success handling by
 * overriding onResult, since onSuccess is final and only forwards to it.
 */
package app.net.http;

import android.content.Context;

import ads.sdk.core.model.MediationAdError;
import ads.sdk.core.util.Logger;

import org.json.JSONObject;

/**
 * Callback of a request sent for the store named root; logs the outcome.
 */
public class Tracker implements HttpClient.JsonCallback {
    public Context context;
    public String root;

    public Tracker(Context context, String root) {
        this.context = context;
        this.root = root;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        onResult(response);
    }

    @Override
    public void onError(MediationAdError error) {
        // A failure is only logged, never retried.
        Logger.error(root + ": " + error);
    }

    public void onResult(JSONObject result) {
        Logger.log(root + ": sent");
    }
}
