/*
 * Bolts continuation that has TunnelService run a stored continuation against the finished
 * antecedent task, then returns that same antecedent task as its result.
 */
package vpn.transport;

import bolts.Task;
import bolts.Continuation;

public final class NotifyTask implements Continuation {

    public final TunnelService service;
    public final Continuation operation;

    public NotifyTask(TunnelService service, Continuation operation) {
        this.service = service;
        this.operation = operation;
    }

    @Override
    public final Object then(Task next) {
        service.runOperation(operation, next);
        return next;
    }
}
