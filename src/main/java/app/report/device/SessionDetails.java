/*
 * Snapshot of the host app session: app id and version, install source and debuggable flag. It
 * also holds nested time zone and device details built from the same context.
 */
package app.report.device;

import android.content.Context;

import com.ads.core.util.AppUtils;
import com.ads.core.util.DisplayUtils;

/**
 * Information snapshot related to device session details
 */
public class SessionDetails {
    public String appId;
    public String appVersion;
    public boolean fromStore;
    public String installer;
    public boolean debuggable;
    public TimeZoneInfo timeZone;
    public DeviceDetails device;

    public SessionDetails(Context context) {
        this.appId = DisplayUtils.getAppId(context);
        this.appVersion = DisplayUtils.getAppVersion(context);
        this.fromStore = DisplayUtils.isFromStore(context);
        // installer is looked up only for apps not installed from the store; for store installs it
        // stays null.
        if (!this.fromStore)
            this.installer = DisplayUtils.getInstaller(context);
        this.debuggable = AppUtils.isDebuggable(context);
        this.timeZone = new TimeZoneInfo(context);
        // DeviceDetails in turn builds the screen and signal snapshots.
        this.device = new DeviceDetails(context);
    }
}
