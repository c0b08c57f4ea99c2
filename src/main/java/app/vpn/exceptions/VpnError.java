package app.vpn.exceptions;

/**
 * The SDK's error: every failure reaches the app's callbacks as one of these.
 */
public class VpnError extends Exception {

    public VpnError(String message) {
        super(message);
    }

    public VpnError(String message, Throwable cause) {
        super(message, cause);
    }

    /** The error itself when it is one, else a VpnError wrapping it. */
    public static VpnError cast(Throwable error) {
        if (error instanceof VpnError) {
            return (VpnError) error;
        }
        // A null error or a null message becomes the text "null". The original error is kept as
        // the cause.
        return new VpnError(String.valueOf(error == null ? null : error.getMessage()), error);
    }
}
