/*
 * Bolts continuation that passes the finished antecedent task to TunnelService.passThrough and
 * returns that task unchanged.
 */
package vpn.transport;

import bolts.Task;
import bolts.Continuation;

public final class PassThroughTask implements Continuation {

    public final TunnelService service;

    public PassThroughTask(TunnelService service) {
        this.service = service;
    }

    @Override
    public final Object then(Task next) {
        service.passThrough(next);
        return next;
    }
}
