/*
 * Base report snapshot built in one constructor call: SDK id, a config snapshot, session details
 * that include device details, and the app environment.
 */
package app.report.device;

import android.content.Context;

import com.ads.core.util.SdkUtils;

import java.util.Date;

/**
 * Information snapshot related to SDK client
 */
public class ClientSnapshot {
    /**
     * Set when the object is created, as whole seconds since the epoch; for example
     * 1,700,000,000,500 ms becomes 1,700,000,000.
     */
    public long timestamp = (new Date().getTime() / 1000); // in seconds
    public String sdkId;
    public ConfigSnapshot config;
    public SessionDetails session;
    public AppEnvironment environment;

    public ClientSnapshot(Context context) {
        this.sdkId = SdkUtils.getSdkId();
        this.config = new ConfigSnapshot();
        this.session = new SessionDetails(context);
        this.environment = new AppEnvironment(context);
    }
}
