package vpn.transport;

import sdk.vpn.tasks.Promise;
import sdk.vpn.tasks.Task;

/**
 * Task that forwards every captured field to TunnelService.connectWithRetry, passing the promise
 * given to run as the final argument.
 */
public final class ConnectTask implements Task {

    public final TunnelService service;
    public final boolean secure;
    public final Exception error;
    public final Promise promise;
    public final boolean retry;
    public final String tag;

    public ConnectTask(TunnelService service, boolean secure, Exception error, Promise promise, boolean retry, String tag) {
        this.service = service;
        this.secure = secure;
        this.error = error;
        this.promise = promise;
        this.retry = retry;
        this.tag = tag;
    }

    @Override
    public final Object run(Promise unused) {
        // The run argument is passed on last, after the stored promise; it is not ignored despite
        // its name.
        return service.connectWithRetry(secure, error, promise, retry, tag, unused);
    }
}
