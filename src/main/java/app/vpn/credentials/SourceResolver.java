package app.vpn.credentials;

import com.anchorfree.partner.api.ClientInfo;

import app.sdk.RemoteFileListener;
import bolts.Task;

/** Finds the credentials source that serves a transport for a carrier. */
public interface SourceResolver {
    /**
     * Returns a bolts Task that completes with the binding or fails with the error.
     */
    Task<SourceBinding> resolve(String transport, ClientInfo client, RemoteFileListener files);
}
