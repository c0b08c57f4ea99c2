package ads.sdk.core.common;

import android.app.Activity;

import ads.mediation.AdLoadListener;

/**
 * Where the launch configuration (the networks enabled for the app) comes from.
 */
public interface ConfigSource {

    /**
     * The result reaches the listener rather than being returned.
     */
    void load(Activity activity, AdLoadListener listener);
}
