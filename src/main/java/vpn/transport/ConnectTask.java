/*
 * Bolts continuation that hands the stored permission flag, error, promise, retry flag and tag to
 * TunnelService.connectWithRetry, together with the finished antecedent task. It returns whatever
 * that method returns, so that value becomes this step's result in the chain.
 */
package vpn.transport;

import bolts.Task;
import bolts.Continuation;

public final class ConnectTask implements Continuation {

    public final TunnelService service;
    public final boolean permitted;
    public final Exception error;
    public final Task promise;
    public final boolean retry;
    public final String tag;

    public ConnectTask(TunnelService service, boolean permitted, Exception error, Task promise, boolean retry, String tag) {
        this.service = service;
        this.permitted = permitted;
        this.error = error;
        this.promise = promise;
        this.retry = retry;
        this.tag = tag;
    }

    @Override
    public final Object then(Task next) {
        // The run argument is passed on last, after the stored promise.
        return service.connectWithRetry(permitted, error, promise, retry, tag, next);
    }
}
