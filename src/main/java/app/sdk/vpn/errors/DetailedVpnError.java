package app.sdk.vpn.errors;

import java.util.Map;

import app.vpn.exceptions.VpnError;

/** A VpnError with the details of the attempt it ended (caid, protocol, carrier). */
public class DetailedVpnError extends VpnError {
    public final Map<String, String> details;

    public DetailedVpnError(Map<String, String> details, VpnError error) {
        // Keeps the wrapped error's message and makes it the cause; the details map is stored as
        // given.
        super(error.getMessage(), error);
        this.details = details;
    }
}
