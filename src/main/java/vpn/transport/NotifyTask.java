package vpn.transport;

import sdk.vpn.tasks.Operation;
import sdk.vpn.tasks.Promise;
import sdk.vpn.tasks.Task;

/**
 * Task that passes the operation and the incoming promise to TunnelService.runOperation and
 * returns that promise.
 */
public final class NotifyTask implements Task {

    public final TunnelService service;
    public final Operation operation;

    public NotifyTask(TunnelService service, Operation operation) {
        this.service = service;
        this.operation = operation;
    }

    @Override
    public final Object run(Promise next) {
        service.runOperation(operation, next);
        return next;
    }
}
