/*
 * Bolts continuation that hands a stored callback and the finished antecedent task to the static
 * TunnelService.notifyCallback, and yields null.
 */
package vpn.transport;

import app.vpn.callbacks.VoidCallback;
import bolts.Task;
import bolts.Continuation;

public final class ReportTask implements Continuation {

    public final VoidCallback callback;

    public ReportTask(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object then(Task next) {
        TunnelService.notifyCallback(callback, next);
        return null;
    }
}
