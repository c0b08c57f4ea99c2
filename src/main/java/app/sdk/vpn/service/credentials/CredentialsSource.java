/*
 * Credentials can be obtained in two ways: get blocks and throws I/O, JSON or interrupt failures,
 * while load delivers the same response through a ResultCallback's success or failure.
 */
package app.sdk.vpn.service.credentials;

import android.os.Bundle;

import com.anchorfree.vpnsdk.reconnect.VpnStartArguments;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsResponse;

import org.json.JSONException;

import java.io.IOException;

import app.vpn.callbacks.ResultCallback;

/** Where the VPN service gets the credentials of a start, and keeps the last start's parameters. */
public interface CredentialsSource {
    CredentialsResponse get(String carrierId, ConnectionAttemptId attemptId, Bundle extras) throws IOException, JSONException, InterruptedException;

    void load(String carrierId, ConnectionAttemptId attemptId, Bundle extras, ResultCallback<CredentialsResponse> callback);

    VpnStartArguments loadStartParams();

    void storeStartParams(VpnStartArguments arguments);

    /**
     * This method takes no callback, so any result it produces is not returned to the caller.
     */
    void preloadCredentials(String carrierId, Bundle extras);
}
