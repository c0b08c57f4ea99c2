package app.sdk.core;

/** A transport the SDK can start, by name. */
public class TransportInfo {
    /**
     * Fixed at construction; not checked for null.
     */
    private final String name;

    public TransportInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
