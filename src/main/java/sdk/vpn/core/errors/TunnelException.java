package sdk.vpn.core.errors;

import app.vpn.exceptions.VpnError;

/** The tunnel could not be set up or its server not reached. */
public class TunnelException extends VpnError {
    public TunnelException(String message, Throwable cause) {
        // The cause may be null, as when the tunnel interface is not established.
        super(message, cause);
    }
}
