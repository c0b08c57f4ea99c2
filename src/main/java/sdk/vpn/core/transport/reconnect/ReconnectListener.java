/*
 * A callback for three reconnect events: the chosen endpoint with its routes, the reconnect
 * settings, and each connection state change.
 */
package sdk.vpn.core.transport.reconnect;

import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;

import sdk.vpn.core.Endpoint;
import sdk.vpn.core.network.data.RouteInfo;
import sdk.vpn.core.transport.state.ConnectionState;

/** Told of a reconnect's route, settings and state. */
public interface ReconnectListener {
    void onRoute(Endpoint endpoint, RouteInfo route);

    void onSettings(ReconnectSettings settings);

    void onStatus(ConnectionState status);
}
