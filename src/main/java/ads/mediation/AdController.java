package ads.mediation;

import android.app.Activity;

import ads.sdk.core.model.AdError2;

/**
 * Shows an ad of the given type, optionally after a prior error.
 */
public interface AdController {

    void show(Activity activity, int adType);

    void showWithFallback(Activity activity, int adType, AdError2 error);

}
