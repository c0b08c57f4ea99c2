/*
 * Hands each connection status to every status listener in the list, as one task on the given
 * executor; nothing is logged here.
 */
package app.core.sdk.callbacks;

import com.anchorfree.vpnsdk.vpnservice.ConnectionStatus;

import java.util.List;
import java.util.concurrent.Executor;

import app.core.vpn.listeners.StatusListener;
import app.core.vpn.logging.Logger;

/** Hands the connection's status to the app's status listeners on the callback executor. */
public class StatusCallbacks {
    public final List<StatusListener> listeners;
    public final Logger log;
    public final Executor executor;

    public StatusCallbacks(List<StatusListener> listeners, Logger log, Executor executor) {
        this.listeners = listeners;
        this.log = log;
        this.executor = executor;
    }

    public void onStatus(ConnectionStatus status) {
        // Every listener gets the same status reference that was passed in, and the list is walked
        // when the task runs.
        executor.execute(() -> {
            for (StatusListener listener : listeners) {
                listener.onStatus(status);
            }
        });
    }
}
