/*
 * Holds, in final fields, the source and every argument a credentials load needs. The constructor
 * stores each value as given, with no checks.
 */
package app.vpn.credentials;

import android.os.Bundle;

import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;

import app.sdk.core.CredentialsRequest;
import app.sdk.vpn.service.credentials.CredentialsSource;

/** One credentials load, ready to be asked of its source. */
public class SourceLoadRequest {
    /**
     * This is the source the load is asked of.
     */
    public final CredentialsSource source;
    public final String carrierId;
    public final ConnectionAttemptId connectionAttemptId;
    /**
     * The caid is carried separately from the attempt id so that it can go into error details.
     */
    public final String caid;
    /**
     * This is the transport the load serves, as matched by a SourceResolver.
     */
    public final String transport;
    public final CredentialsRequest credentialsRequest;
    public final Bundle extra;
    /**
     * This is the binding through which the source was resolved.
     */
    public final SourceBinding binding;

    public SourceLoadRequest(CredentialsSource source, String carrierId, ConnectionAttemptId connectionAttemptId, String caid,
                             String transport, CredentialsRequest credentialsRequest, Bundle extra, SourceBinding binding) {
        this.source = source;
        this.carrierId = carrierId;
        this.connectionAttemptId = connectionAttemptId;
        this.caid = caid;
        this.transport = transport;
        this.credentialsRequest = credentialsRequest;
        this.extra = extra;
        this.binding = binding;
    }
}
