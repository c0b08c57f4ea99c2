/*
 * Reconnect listener wrapper that moves each route, settings and status callback off the caller's
 * thread by handing it to an executor, where the wrapped listener then receives it with the same
 * arguments. Calls return as soon as the work is queued, so the thread and order of delivery
 * follow the executor's rules.
 */
package vpn.transport;

import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;

import sdk.vpn.core.Endpoint;
import sdk.vpn.core.network.data.RouteInfo;
import sdk.vpn.core.transport.reconnect.ReconnectListener;
import sdk.vpn.core.transport.state.ConnectionState;

import java.util.concurrent.Executor;

public class AsyncConfigListener implements ReconnectListener {

    public final ReconnectListener delegate;
    public final Executor executor;

    public AsyncConfigListener(Executor executor, ReconnectListener listener) {
        this.executor = executor;
        this.delegate = listener;
    }

    @Override
    public void onRoute(Endpoint endpoint, RouteInfo route) {
        // The lambda captures endpoint and route, so the delegate sees the values passed to this
        // call even though it runs later.
        executor.execute(() -> deliverRoute(endpoint, route));
    }

    private void deliverRoute(Endpoint endpoint, RouteInfo route) {
        delegate.onRoute(endpoint, route);
    }

    @Override
    public void onSettings(ReconnectSettings settings) {
        executor.execute(() -> deliverSettings(settings));
    }

    private void deliverSettings(ReconnectSettings settings) {
        delegate.onSettings(settings);
    }

    @Override
    public void onStatus(ConnectionState status) {
        executor.execute(() -> deliverStatus(status));
    }

    private void deliverStatus(ConnectionState status) {
        delegate.onStatus(status);
    }
}
