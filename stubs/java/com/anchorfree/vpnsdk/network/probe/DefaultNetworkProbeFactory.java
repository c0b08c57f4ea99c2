/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.network.probe.DefaultNetworkProbeFactory (not served by
 * any registry): makes the network probe, written from the project's callers. */
package com.anchorfree.vpnsdk.network.probe;

import android.content.Context;

import app.vpn.socket.SocketProtector;

public class DefaultNetworkProbeFactory {
    public NetworkProbe a(Context context, SocketProtector protector) {
        return new NetworkProbe(context, protector);
    }
}
