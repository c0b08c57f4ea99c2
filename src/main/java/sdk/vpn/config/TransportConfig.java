/*
 * Pairs a transport name with its params, wrapped in a nested Settings so readers use
 * getSettings().getParams(). The map is stored as given, not copied, so later changes to it show
 * through.
 */
package sdk.vpn.config;

import java.util.Map;

/** A transport by name with its settings. */
public class TransportConfig {
    private final String name;
    private final Settings settings;

    public TransportConfig(String name, Map<String, String> params) {
        this.name = name;
        this.settings = new Settings(params);
    }

    public String getName() {
        return name;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        private final Map<String, String> params;

        Settings(Map<String, String> params) {
            this.params = params;
        }

        public Map<String, String> getParams() {
            return params;
        }
    }
}
