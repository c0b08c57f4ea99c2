package ads.mediation;

import android.app.Activity;
import android.content.Context;

import app.report.config.ServerConfig;
import ads.sdk.core.model.AdError2;

/**
 * Receives the outcome of a load: config on success, error on failure.
 */
public interface AdLoadListener {

    void onLoaded(Activity activity, ServerConfig config);

    void onFailed(Context context, AdError2 error);
}
