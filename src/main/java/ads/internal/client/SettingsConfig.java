package ads.internal.client;

/** The config field of {@link ClientSettings}. */
public final class SettingsConfig {
}
