/*
 * Immutable snapshot of the VPN's status, built through the nested Builder. The builder collects
 * values by chained setters, and build copies them into the record's final fields. Fields never
 * set stay null, except the VPN state, which defaults to IDLE.
 */
package app.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

/** One status record of the VPN: state, session, credentials and connection status. */
public class EventRecord {
    public final VPNState vpnState;
    public final SessionConfig sessionConfig;
    public final String credentialsConfig;
    public final ClientInfo clientInfo;
    /**
     * carrierId and clientInfo are set separately; nothing here checks that they agree.
     */
    public final String carrierId;
    public final String transport;
    public final Credentials credentials;
    public final ConnectionStatus connectionStatus;

    /**
     * Package-private, so records come only from Builder.build; reassigning the builder's fields
     * afterwards leaves an already built record unchanged.
     */
    EventRecord(Builder builder) {
        vpnState = builder.vpnState;
        sessionConfig = builder.sessionConfig;
        credentialsConfig = builder.credentialsConfig;
        clientInfo = builder.clientInfo;
        carrierId = builder.carrierId;
        transport = builder.transport;
        credentials = builder.credentials;
        connectionStatus = builder.connectionStatus;
    }

    /**
     * Each setter returns the builder itself so calls chain; one builder can build several
     * records, each taking the values set at its build call.
     */
    public static class Builder {
        /**
         * A record built without setVpnState reports the VPN as IDLE rather than null.
         */
        VPNState vpnState = VPNState.IDLE;
        SessionConfig sessionConfig;
        String credentialsConfig;
        ClientInfo clientInfo;
        String carrierId;
        String transport;
        Credentials credentials;
        ConnectionStatus connectionStatus;

        public Builder setVpnState(VPNState state) {
            vpnState = state;
            return this;
        }

        public Builder setSessionConfig(SessionConfig config) {
            sessionConfig = config;
            return this;
        }

        public Builder setCredentialsConfig(String config) {
            credentialsConfig = config;
            return this;
        }

        public Builder setClientInfo(ClientInfo info) {
            clientInfo = info;
            return this;
        }

        public Builder setCarrierId(String id) {
            carrierId = id;
            return this;
        }

        public Builder setTransport(String name) {
            transport = name;
            return this;
        }

        public Builder setCredentials(Credentials value) {
            credentials = value;
            return this;
        }

        public Builder setConnectionStatus(ConnectionStatus status) {
            connectionStatus = status;
            return this;
        }

        public EventRecord build() {
            return new EventRecord(this);
        }
    }
}
