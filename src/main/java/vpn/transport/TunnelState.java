package vpn.transport;

import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import app.vpn.exceptions.VpnError;

/**
 * The VPN's state as a start moves it, kept by the service's client, which tells its callbacks.
 */
public interface TunnelState {
    Transport getTransport();

    /** The start's credentials are loaded; the transport connects with them. */
    void connecting(Credentials credentials);

    /**
     * Called only after the transport's start returned without throwing.
     */
    void connected();

    /** A failed start: back to idle, the error told. */
    void reset(VpnError error);
}
