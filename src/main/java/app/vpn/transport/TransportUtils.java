package app.vpn.transport;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The transport settings the app gives in its manifest. */
public final class TransportUtils {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private TransportUtils() {
    }

    /** Network probes run when the manifest's meta-data "vpn.network.probe" is true. */
    public static boolean isNetworkProbeEnabled(Context context) {
        // A missing meta-data bundle, a missing key or a failed package lookup all read as false,
        // so probes stay off unless switched on.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("vpn.network.probe", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
