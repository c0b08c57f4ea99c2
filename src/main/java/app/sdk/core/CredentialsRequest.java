package app.sdk.core;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

/** One request for credentials: the session's config, the carrier, and whether it is a reconnect or a refresh. */
public class CredentialsRequest {
    /**
     * All four values are fixed at construction and returned unchanged.
     */
    private final SessionConfig config;
    private final ClientInfo clientInfo;
    /**
     * Reconnect and refresh are separate flags; both may be true at once.
     */
    private final boolean reconnect;
    private final boolean refresh;

    public CredentialsRequest(SessionConfig config, ClientInfo clientInfo, boolean reconnect, boolean refresh) {
        this.config = config;
        this.clientInfo = clientInfo;
        this.reconnect = reconnect;
        this.refresh = refresh;
    }

    public SessionConfig getConfig() {
        return config;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public boolean isReconnect() {
        return reconnect;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
