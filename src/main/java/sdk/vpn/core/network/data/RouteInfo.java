package sdk.vpn.core.network.data;

import java.util.List;

/** The routes a reconnect sets up. */
public class RouteInfo {
    public final List<Route> routes;

    public RouteInfo(List<Route> routes) {
        // Kept as passed; the route list is not copied.
        this.routes = routes;
    }
}
