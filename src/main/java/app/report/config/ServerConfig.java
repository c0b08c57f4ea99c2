/*
 * Parsed launch response holding a message and the list of network entries.
 */
package app.report.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad response object with networks data
 */
public class ServerConfig {
    public String message;
    public List<NetworkEntry> networks;

    public String getMessage() {
        return message;
    }

    /**
     * Returns a new empty list when networks is null, so callers never get null; adding to that
     * list does not change this object.
     */
    public List<NetworkEntry> getNetworks() {
        return (networks != null ? networks : new ArrayList<NetworkEntry>());
    }

    public boolean isValid() {
        return (message != null && networks != null);
    }
}
