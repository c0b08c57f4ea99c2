package app.sdk;

import com.anchorfree.sdk.SessionConfig;

/** The session a connection was started with. */
public class ConnectionInfo {
    private final SessionConfig sessionConfig;

    public ConnectionInfo(SessionConfig sessionConfig) {
        this.sessionConfig = sessionConfig;
    }

    /**
     * Null when BundleParser found no session JSON in the extras.
     */
    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }
}
