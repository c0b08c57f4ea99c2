package app.core.vpn.listeners;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import app.vpn.exceptions.VpnError;

/** Told of the VPN's state changes and errors. */
public interface StateListener {
    /**
     * Called with each new state of the VPN connection.
     */
    void vpnStateChanged(VPNState state);

    /**
     * Called with each error the VPN reports.
     */
    void vpnError(VpnError error);
}
