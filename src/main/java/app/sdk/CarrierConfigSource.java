package app.sdk;

/** One remote file of a carrier ("bpl" or "cnl") in the SDK's preferences, where its local source reads it. */
public class CarrierConfigSource {
    public final PrefsStore settings;
    public final String carrierId;
    public final String name;
    public final BroadcastBus bus;

    public CarrierConfigSource(PrefsStore settings, String carrierId, String name, BroadcastBus bus) {
        this.settings = settings;
        this.carrierId = carrierId;
        this.name = name;
        this.bus = bus;
    }

    public CarrierConfigSource(PrefsStore settings, String carrierId, String name) {
        // Without a bus the field stays null.
        this(settings, carrierId, name, null);
    }

    /**
     * Example: name "bpl" and carrier "42" give "data:bpl:config:local42"; no separator comes
     * before the carrier id.
     */
    public String key() {
        return "data:" + name + ":config:local" + carrierId;
    }
}
