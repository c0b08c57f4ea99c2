/*
 * Starts, reconnects and stops the VPN of one carrier. A start or reconnect first asks auth
 * whether the user is logged in and fails with a VpnError when not; otherwise it records the
 * config as the current session and has the controller connect with a start Bundle from the
 * parser. Stop goes straight to the controller's service. Each path ends in a ResultHandler on the
 * callback executor, which settles the VoidCallback.
 */
package app.sdk;

import android.content.Context;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

import java.util.concurrent.Executor;

import app.vpn.callbacks.VoidCallback;
import app.vpn.exceptions.VpnError;
import bolts.Task;

/**
 * The VPN of one carrier: a start needs the carrier signed in, then hands the session to the VPN service
 * through the controller; the callback runs on the callback executor.
 */
public class CarrierVpnClient implements VpnClient {
    public final Context context;
    public final VpnController controller;
    public final AuthRequests auth;
    public final ClientInfo client;
    public final CoreService service;
    public final BroadcastBus bus;
    public final CredentialsParser parser;
    public final Executor callbackExecutor;

    public CarrierVpnClient(Context context, VpnController controller, AuthRequests auth, ClientInfo client, CoreService service,
                            BroadcastBus bus, CredentialsParser parser, Executor callbackExecutor) {
        this.context = context;
        this.controller = controller;
        this.auth = auth;
        this.client = client;
        this.service = service;
        this.bus = bus;
        this.parser = parser;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void start(SessionConfig config, VoidCallback callback) {
        connect(config, false, callback);
    }

    /** Starts again with the changed session (a reconnect). */
    @Override
    public void updateConfig(SessionConfig config, VoidCallback callback) {
        // The same path as start, with the reconnect flag set in the Bundle.
        connect(config, true, callback);
    }

    @Override
    public void stop(String reason, VoidCallback callback) {
        Tasks.CompletionCallback completion = new Tasks.CompletionCallback();
        controller.service.stop(reason, completion);
        // The stop's completion is turned into a task so it ends the same way as a start.
        completion.getTask().continueWith(new ResultHandler(this, callback), callbackExecutor);
    }

    private void connect(SessionConfig config, boolean reconnect, VoidCallback callback) {
        auth.isLoggedIn().continueWithTask(task -> {
            if (task.isFaulted()) {
                // A failed login check passes its own error on, so the callback sees that cause
                // rather than Not logged in.
                return Task.<Void>forError(task.getError());
            }
            // A null and a false result both count as not logged in.
            if (!Boolean.TRUE.equals(task.getResult())) {
                return Task.<Void>forError(new VpnError("Not logged in"));
            }
            // Recorded before the connect runs, so it stays set even when the connect then fails.
            UnifiedSdk.getInstance().sessionService.setCurrentConfig(config);
            return controller.connect(config.getReason(), client.getCarrierId(), AppPolicy.forAll(),
                    parser.toBundle(config, client, reconnect));
        }).continueWith(new ResultHandler(this, callback), callbackExecutor);
    }

    /** Settles the callback from the start's or stop's end. */
    public void deliverResult(VoidCallback callback, Task<?> task) {
        Tasks.dispatchCompletion(callback, task);
    }
}
