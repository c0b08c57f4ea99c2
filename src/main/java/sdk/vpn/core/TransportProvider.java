/*
 * Builds a transport from a config's params, two socket protectors and the transport registry.
 * With a single method, it can be supplied as a lambda.
 */
package sdk.vpn.core;

import java.util.Map;

import app.vpn.socket.SocketProtector;
import sdk.vpn.core.transport.registry.TransportRegistry;
import vpn.transport.Transport;

/** Makes the transport for a transport config's params. */
public interface TransportProvider {
    Transport createTransport(Map<String, String> params, SocketProtector statusProtector, SocketProtector errorProtector,
                              TransportRegistry registry);
}
