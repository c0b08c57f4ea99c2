package sdk.vpn.core;

/** A server endpoint a transport reconnects to. */
public class Endpoint {
    /**
     * Kept as given; nothing here parses or checks the address.
     */
    public final String address;

    public Endpoint(String address) {
        this.address = address;
    }
}
