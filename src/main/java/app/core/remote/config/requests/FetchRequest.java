package app.core.remote.config.requests;

/** A request to fetch the remote files, with the reason it is made. */
public class FetchRequest {
    public final String reason;

    /**
     * The reason is stored as given, e.g. "credentials" from the credentials fetch.
     */
    public FetchRequest(String reason) {
        this.reason = reason;
    }
}
