package app.core.vpn.listeners;

import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

/** Told of the connection's status. */
public interface StatusListener {
    /**
     * Called each time a connection status is reported.
     */
    void onStatus(ConnectionStatus status);
}
