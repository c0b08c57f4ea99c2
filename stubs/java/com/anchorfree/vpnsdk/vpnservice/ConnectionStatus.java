/* Stand-in for the VPN SDK's com.anchorfree.vpnsdk.vpnservice.ConnectionStatus (not served by any registry):
 * what the transport reports of its connection, written from the project's callers. */
package com.anchorfree.vpnsdk.vpnservice;

public class ConnectionStatus {
    private final String transport;
    private final String server;

    public ConnectionStatus(String transport, String server) {
        this.transport = transport;
        this.server = server;
    }

    /** The status of no connection. */
    public static ConnectionStatus empty() {
        return new ConnectionStatus("", "");
    }

    public String getTransport() {
        return transport;
    }

    public String getServer() {
        return server;
    }
}
