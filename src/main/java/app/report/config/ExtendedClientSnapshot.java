/*
 * Adds the host app's name, read through SdkUtils, to the client snapshot; the parent constructor
 * runs first and fills all inherited fields.
 */
package app.report.config;

import android.content.Context;

import app.report.device.ClientSnapshot;
import com.ads.core.util.SdkUtils;

/**
 * Information snapshot related to SDK client
 */
public class ExtendedClientSnapshot extends ClientSnapshot {
    public String appName;

    public ExtendedClientSnapshot(Context context) {
        super(context);
        this.appName = SdkUtils.getAppName(context);
    }
}
