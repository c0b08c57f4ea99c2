package sdk.vpn.core.transport.state;

/** A transport's connection state while it reconnects. */
public enum ConnectionState {
    /**
     * A reconnect moves from IDLE through CONNECTING to CONNECTED.
     */
    IDLE, CONNECTING, CONNECTED
}
