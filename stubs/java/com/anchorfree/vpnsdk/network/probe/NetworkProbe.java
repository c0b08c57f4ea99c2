/* Stand-in for the VPN SDK's network probe type (not served by any registry): the probe
 * DefaultNetworkProbeFactory makes, holding the socket protector, written from the project's callers. */
package com.anchorfree.vpnsdk.network.probe;

import android.content.Context;

import app.vpn.socket.ServerLocation;

public class NetworkProbe {
    public final Context context;
    public final ServerLocation protector;

    public NetworkProbe(Context context, ServerLocation protector) {
        this.context = context;
        this.protector = protector;
    }
}
