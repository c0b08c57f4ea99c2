/*
 * Bolts continuation that calls the static TunnelService.reset with a stored tunnel state and the
 * finished task.
 */
package vpn.transport;

import bolts.Task;
import bolts.Continuation;

public final class ResetTask implements Continuation {

    public final TunnelState state;

    public ResetTask(TunnelState state) {
        this.state = state;
    }

    @Override
    public final Object then(Task next) {
        TunnelService.reset(state, next);
        return null;
    }
}
