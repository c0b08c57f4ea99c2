/*
 * Adapts the callback-style VpnServiceApi into Bolts tasks for connection status, credentials, VPN
 * state, server location and connecting. Each callback method builds a completion object from
 * Tasks, passes it into the service call and returns its task, so the caller's task finishes only
 * when the service invokes that completion.
 */
package app.sdk;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;

import bolts.Task;
import app.core.data.location.ServerLocation;
import app.core.service.VpnServiceApi;

public class VpnController {

    public final VpnServiceApi service;

    public VpnController(VpnServiceApi service) {
        this.service = service;
    }


    /**
     * The returned task may still be pending when this method returns, because its result is set
     * only through the completion source given to the service.
     */
    public Task<ConnectionStatus> getConnectionStatus() {
        Tasks.TaskCompletionSource<ConnectionStatus> completion = new Tasks.TaskCompletionSource<>();
        service.getConnectionStatus(completion);
        return completion.getTask();
    }

    public Task<Credentials> getCredentials() {
        Tasks.TaskCompletionSource<Credentials> completion = new Tasks.TaskCompletionSource<>();
        service.getCredentials(completion);
        return completion.getTask();
    }

    public Task<VPNState> getVpnState() {
        Tasks.TaskCompletionSource<VPNState> completion = new Tasks.TaskCompletionSource<>();
        service.getVpnState(completion);
        return completion.getTask();
    }

    /**
     * An exception thrown by getServerLocation is captured in the returned task instead of
     * propagating to the caller.
     */
    public Task<ServerLocation> getServerLocation() {
        // Unlike the other getters this one has no callback; the synchronous service call runs
        // inside Task.call.
        return Task.call(service::getServerLocation);
    }

    /**
     * CompletionCallback gives a Task<Void>, so the caller receives no value, only completion of
     * the connect request.
     */
    public Task<Void> connect(String reason, String carrierId, AppPolicy policy, Bundle extras) {
        Tasks.CompletionCallback completion = new Tasks.CompletionCallback();
        service.connect(reason, carrierId, policy, extras, completion);
        return completion.getTask();
    }

    /**
     * Same flow as connect, but no AppPolicy is passed to the service.
     */
    public Task<Void> connectWithBundle(String reason, String carrierId, Bundle extras) {
        Tasks.CompletionCallback completion = new Tasks.CompletionCallback();
        service.connectWithBundle(reason, carrierId, extras, completion);
        return completion.getTask();
    }
}
