package vpn.transport;

import sdk.vpn.tasks.Promise;
import sdk.vpn.tasks.Task;

/**
 * Task that hands the promise to TunnelService.passThrough and returns that same promise.
 */
public final class PassThroughTask implements Task {

    public final TunnelService service;

    public PassThroughTask(TunnelService service) {
        this.service = service;
    }

    @Override
    public final Object run(Promise next) {
        service.passThrough(next);
        return next;
    }
}
