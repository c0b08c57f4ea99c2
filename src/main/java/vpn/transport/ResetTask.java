package vpn.transport;

import sdk.vpn.tasks.Promise;
import sdk.vpn.tasks.Task;

/**
 * Task that passes the stored state and the incoming promise to TunnelService.reset.
 */
public final class ResetTask implements Task {

    public final TunnelState state;

    public ResetTask(TunnelState state) {
        this.state = state;
    }

    @Override
    public final Object run(Promise unused) {
        TunnelService.reset(state, unused);
        return null;
    }
}
