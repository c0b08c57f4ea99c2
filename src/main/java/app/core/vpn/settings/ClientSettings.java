package app.core.vpn.settings;

/** How often the SDK refreshes a carrier's config, in milliseconds. */
public class ClientSettings {
    /**
     * In milliseconds, as given; the constructor checks no range.
     */
    public final long refreshInterval;

    public ClientSettings(long refreshInterval) {
        this.refreshInterval = refreshInterval;
    }
}
