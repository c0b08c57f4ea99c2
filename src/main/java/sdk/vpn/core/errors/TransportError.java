package sdk.vpn.core.errors;

import app.vpn.exceptions.VpnError;

/** An error a running transport reports. */
public class TransportError extends VpnError {
    public TransportError(String message) {
        // Carries only a message; a transport error keeps no cause.
        super(message);
    }
}
