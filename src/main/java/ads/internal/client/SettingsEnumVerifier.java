package ads.internal.client;

/** Verifier of the enum field of {@link ClientSettings}. */
public final class SettingsEnumVerifier {
    /**
     * One shared instance; the type holds no state.
     */
    public static final SettingsEnumVerifier INSTANCE = new SettingsEnumVerifier();
}
