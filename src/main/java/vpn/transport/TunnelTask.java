/*
 * Bolts continuation that starts the tunnel once its antecedent task finishes. It passes the
 * stored extras, reason, carrier id, app policy and callback, plus the finished task, to
 * TunnelService.startTunnel and yields null, so this step's result carries no value.
 */
package vpn.transport;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;

import app.vpn.callbacks.VoidCallback;
import bolts.Task;
import bolts.Continuation;

public final class TunnelTask implements Continuation {

    public final TunnelService service;
    public final Bundle extras;
    public final String reason;
    public final String carrierId;
    public final AppPolicy policy;
    public final VoidCallback callback;

    public TunnelTask(TunnelService service, Bundle extras, String reason, String carrierId, AppPolicy policy, VoidCallback callback) {
        this.service = service;
        this.extras = extras;
        this.reason = reason;
        this.carrierId = carrierId;
        this.policy = policy;
        this.callback = callback;
    }

    @Override
    public final Object then(Task next) {
        service.startTunnel(extras, reason, carrierId, policy, callback, next);
        return null;
    }
}
