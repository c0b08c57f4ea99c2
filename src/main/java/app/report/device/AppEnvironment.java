/*
 * Collects identifiers when constructed: device id, advertising id and connection type from
 * DisplayUtils, and the user agent from a system property.
 */
package app.report.device;

import android.content.Context;

import com.ads.core.util.DisplayUtils;

/**
 * Information snapshot related to device application environment
 */
public class AppEnvironment {
    public String deviceId;
    public String advertisingId;
    public String userAgent;
    public String connectionType;

    public AppEnvironment(Context context) {
        this.deviceId = DisplayUtils.getDeviceId(context);
        this.advertisingId = DisplayUtils.getAdvertisingId(context);
        // System.getProperty returns null when http.agent is unset, which leaves userAgent null.
        this.userAgent = System.getProperty("http.agent");
        this.connectionType = DisplayUtils.getConnectionType(context);
    }
}
