package vpn.transport;

import sdk.vpn.core.callbacks.VoidCallback;
import sdk.vpn.tasks.Promise;
import sdk.vpn.tasks.Task;

/**
 * Task that passes the stored callback and the incoming promise to TunnelService.notifyCallback.
 */
public final class ReportTask implements Task {

    public final VoidCallback callback;

    public ReportTask(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object run(Promise unused) {
        TunnelService.notifyCallback(callback, unused);
        return null;
    }
}
