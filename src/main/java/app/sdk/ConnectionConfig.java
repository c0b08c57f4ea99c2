package app.sdk;

/** The connection's config as the backend gave it (JSON text). */
public class ConnectionConfig {
    /**
     * Kept as given; nothing here parses or checks the text.
     */
    public final String configJson;

    public ConnectionConfig(String configJson) {
        this.configJson = configJson;
    }
}
