package app.sdk;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

/** Reports a connection's status with its label, credentials and carrier. */
public interface StatusReporter {
    /**
     * Gets the status together with the label, credentials and carrier it belongs to.
     */
    void report(ConnectionStatus status, String label, Credentials credentials, ClientInfo client);
}
