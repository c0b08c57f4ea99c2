/* Stand-in for the VPN SDK's network probe type (not served by any registry): the probe
 * DefaultNetworkProbeFactory makes, holding the socket protector and telling the active network, written from the project's callers. */
package com.anchorfree.vpnsdk.network.probe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.vpn.socket.SocketProtector;

public class NetworkProbe {
    public final Context context;
    public final SocketProtector protector;

    public NetworkProbe(Context context, SocketProtector protector) {
        this.context = context;
        this.protector = protector;
    }

    /** The active network's type name, or "none" when no network is connected. */
    public String probe() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getTypeName() : "none";
    }
}
