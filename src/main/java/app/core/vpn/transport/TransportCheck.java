/*
 * Tells whether the device's active network carries the VPN transport, as ConnectivityManager
 * reports it.
 */
package app.core.vpn.transport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Whether a VPN transport is active on the device. */
public final class TransportCheck {
    private TransportCheck() {
    }

    public static boolean isActive(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork gives null when no network is up, so capabilities are only asked for a
        // real network.
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        // No active network or no capabilities counts as no VPN.
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
