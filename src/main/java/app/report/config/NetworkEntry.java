/*
 * Plain holder for one ad network from the server config: its name, an options object and a map of
 * extra parameters.
 */
package app.report.config;

/**
 * Ad network entry
 */
public class NetworkEntry {
    public String name;
    public NetworkOptions options;
    public NetworkExtras details;

    public NetworkOptions getOptions() {
        return options;
    }

    public NetworkExtras getDetails() {
        return details;
    }

    public String getName() {
        return name;
    }
}
