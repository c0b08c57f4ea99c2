package app.transport.core.errors;

/** An error a transport reported: its code and message. */
public class ErrorInfo {
    /**
     * Stored as the transport gave it; no range is checked here.
     */
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
