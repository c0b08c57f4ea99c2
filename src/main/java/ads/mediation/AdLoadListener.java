/*
 * Load outcome callbacks: onLoaded gets the activity and server config, and onFailed gets a
 * context and the mediation error.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import app.report.config.ServerConfig;
import ads.sdk.core.model.MediationAdError;

public interface AdLoadListener {

    void onLoaded(Activity activity, ServerConfig config);

    void onFailed(Context context, MediationAdError error);
}
