/*
 * Snapshot of hardware and OS facts gathered once in the constructor: maker, model, OS version,
 * build id, memory class and root status. It also builds nested screen and carrier-signal
 * snapshots from the same context.
 */
package app.report.device;

import android.content.Context;

import com.ads.core.util.AppUtils;
import com.ads.core.util.DisplayUtils;

/**
 * Information snapshot related to device details
 */
public class DeviceDetails {
    public String manufacturer;
    public String model;
    public boolean limitAdTracking;
    public String os;
    public String osVersion;
    public String buildId;
    public ScreenInfo screen;
    public SignalInfo signal;
    public int memoryClass;
    public boolean rooted;

    public DeviceDetails(Context context) {
        this.manufacturer = DisplayUtils.getManufacturer();
        this.model = DisplayUtils.getModel();
        // Stored inverted, so limitAdTracking is true when DisplayUtils reports ad tracking as
        // disabled.
        this.limitAdTracking = !DisplayUtils.isAdTrackingEnabled(context);
        // Fixed value; the OS is not queried.
        this.os = "android";
        this.osVersion = DisplayUtils.getOsVersion();
        this.buildId = AppUtils.getBuildId();
        this.screen = new ScreenInfo(context);
        this.signal = new SignalInfo(context);
        this.memoryClass = DisplayUtils.getMemoryClass(context);
        this.rooted = DisplayUtils.isRooted();
    }
}
