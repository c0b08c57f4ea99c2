package sdk.vpn.config;

import java.util.List;

import bolts.Task;

/** The transports a VPN service can switch between. */
public interface ServerListProvider {
    /**
     * The task's result is the list a service can switch between.
     */
    Task<List<TransportConfig>> getTransports();
}
