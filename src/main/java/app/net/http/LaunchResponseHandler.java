/*
 * Receives the launch request's JSON result and turns it into a ServerConfig for the ad load
 * listener. The parsing runs through TaskExecutor with the activity. A config with networks is
 * handed to onLoaded after the loading indicator is shown. Otherwise control falls to onError,
 * with code 110 when no networks are listed or 51 when the body is null or cannot be parsed.
 * onError logs the message and passes the same error object to the listener's onFailed.
 */
package app.net.http;

import android.app.Activity;

import ads.sdk.core.model.MediationAdError;
import ads.mediation.AdLoadListener;
import app.report.config.ServerConfig;
import ads.sdk.core.tasks.TaskExecutor;
import com.ads.sdk.util.Json;
import ads.sdk.core.util.Logger;
import com.ads.core.util.SdkUtils;

import org.json.JSONObject;

/**
 * HTTP ad launch response-list handler
 */
public class LaunchResponseHandler implements HttpClient.JsonCallback {
    public Activity activity;
    public AdLoadListener listener;

    public LaunchResponseHandler(Activity activity, AdLoadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        Logger.log("Launch Response");
        TaskExecutor.getInstance().execute(activity, new Runnable() {
            @Override
            public void run() {
                if (response != null) {
                    try {
                        Logger.log(response.toString());
                        ServerConfig config = Json.getInstance().fromJson(response.toString(), ServerConfig.class);
                        // getNetworks never returns null, so only the config null check and the
                        // empty check can fire here. An empty list, as when the server sends no
                        // networks field, hides the loading indicator and reports error 110.
                        if (config == null || config.getNetworks() == null || config.getNetworks().isEmpty()){
                            SdkUtils.hideLoading(activity);
                            // onError here is this handler's own method. The return after it keeps
                            // the 51 error below from being sent as well.
                            onError(new MediationAdError(110, "No networks enabled"));
                            return;
                        }
                        SdkUtils.showLoading(activity);
                        listener.onLoaded(activity, config);
                        return;
                    } catch (Exception e) {
                        // A parse failure, or an exception thrown by the listener's onLoaded, is
                        // only logged and then falls through to the 51 error.
                        Logger.error(e);
                    }
                }
                // Reached when the response is null or the try block threw.
                onError(new MediationAdError(51, "Invalid server response"));
            }
        });
    }

    @Override
    public void onError(MediationAdError error) {
        Logger.log("ERROR");
        Logger.error(error.getErrorMessage());
        listener.onFailed(activity, error);
    }
}
