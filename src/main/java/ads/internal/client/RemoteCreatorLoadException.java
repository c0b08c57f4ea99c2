package ads.internal.client;

/** The ads module's creator class could not be loaded. */
public final class RemoteCreatorLoadException extends Exception {
    public RemoteCreatorLoadException(String message, Throwable cause) {
        // Keeps the reflective or cast failure as the cause.
        super(message, cause);
    }
}
