/*
 * Keeps one shared AdManager, created on the first getInstance call from a RequestListener for the
 * activity and a ConfigBinding over the config source.
 */
package ads.mediation;

import android.app.Activity;

import ads.sdk.core.common.ConfigSource;
import ads.sdk.core.common.DefaultConfigSource;
import app.stats.RequestListener;

public class AdManagerProvider {

    // Instance
    public static AdManager instance;

    public static AdManager getInstance(Activity activity, ConfigSource configSource) {
        // Later calls return the stored manager and ignore their arguments.
        if (instance == null) {
            instance = new AdManager(
                    new RequestListener(activity),
                    new ConfigBinding(configSource));
        }
        return instance;
    }

    public static AdManager getDefaultInstance() {
        // With no stored manager, builds a new one with a null listener each call and does not
        // keep it.
        return instance != null ? instance : new AdManager(null, new ConfigBinding(new DefaultConfigSource()));
    }

}
