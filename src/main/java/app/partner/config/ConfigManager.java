package app.partner.config;

/**
 * How the app signs in to the partner backend: anonymously, as the app's own user.
 */
public class ConfigManager {

    public final String type;
    public final String token;

    public ConfigManager(String type, String token) {
        this.type = type;
        this.token = token;
    }

    /**
     * Each call returns a new instance with type "anonymous" and an empty token.
     */
    public static ConfigManager getInstance() {
        return new ConfigManager("anonymous", "");
    }
}
