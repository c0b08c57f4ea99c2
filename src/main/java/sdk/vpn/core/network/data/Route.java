package sdk.vpn.core.network.data;

/** A route the tunnel carries. */
public class Route {
    public final String address;
    /**
     * The length after the slash: a /24 route has 24 here.
     */
    public final int prefixLength;

    public Route(String address, int prefixLength) {
        this.address = address;
        this.prefixLength = prefixLength;
    }
}
