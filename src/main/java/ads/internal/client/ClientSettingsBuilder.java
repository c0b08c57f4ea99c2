package ads.internal.client;

/** Builder of {@link ClientSettings}. */
public final class ClientSettingsBuilder {
    /**
     * The prototype is not stored by this constructor.
     */
    public ClientSettingsBuilder(ClientSettings prototype) {
    }
}
