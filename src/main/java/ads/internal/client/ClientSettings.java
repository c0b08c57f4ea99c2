/*
 * A generated message type that holds a settings config and an integer limit. A single default
 * instance is built and registered with the base class when the class loads, and base operations
 * are served through an index switch.
 */
package ads.internal.client;

public final class ClientSettings extends GeneratedMessageBase<ClientSettings, ClientSettingsBuilder> implements ProtoMessage {
    private int bitField;
    private SettingsConfig config_;
    /**
     * The limit starts at 1000 until it is overwritten.
     */
    private int limit_ = 1000;

    @Override
    public final Object dispatchMethod(int method, Object arg0, Object arg1) {
        // Generated-message operations, selected by index.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SettingsEnumVerifier.INSTANCE, ""});
            case 3:
                return new ClientSettings();
            case 4:
                return new ClientSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private static final ClientSettings DEFAULT_INSTANCE;

    static {
        ClientSettings defaultInstance = new ClientSettings();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering in the static initializer ties the default to the class as soon as it loads,
        // before getDefaultInstance can be called.
        GeneratedMessageBase.registerDefaultInstance(ClientSettings.class, defaultInstance);
    }

    public static ClientSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
