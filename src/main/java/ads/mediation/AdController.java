/*
 * Shows an ad of an integer type in an activity, optionally passing a mediation error.
 */
package ads.mediation;

import android.app.Activity;

import ads.sdk.core.model.MediationAdError;

public interface AdController {

    void show(Activity activity, int adType);

    void showWithFallback(Activity activity, int adType, MediationAdError error);

}
