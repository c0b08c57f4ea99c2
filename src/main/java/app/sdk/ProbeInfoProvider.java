package app.sdk;

import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import bolts.Task;

/** What a network probe reports about the connection. */
public interface ProbeInfoProvider {
    Task<ConnectionStatus> fetchConnectionStatus();

    /**
     * ProbeRunner treats a null result here as no connection to probe.
     */
    Task<ProbeInfo> fetchProbeInfo();
}
