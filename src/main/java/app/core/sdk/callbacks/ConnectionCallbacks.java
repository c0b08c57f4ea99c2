/*
 * Passes each connection attempt's outcome, with the start's extras, to every listener in the
 * list. The whole loop runs as one task on the given executor.
 */
package app.core.sdk.callbacks;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Executor;

import app.core.vpn.listeners.ConnectionListener;
import app.core.vpn.logging.Logger;
import app.sdk.BroadcastBus;

/** Hands each connection attempt's end to the app's connection listeners on the callback executor. */
public class ConnectionCallbacks {
    public final List<ConnectionListener> listeners;
    public final BroadcastBus bus;
    public final Logger log;
    public final Executor executor;

    public ConnectionCallbacks(List<ConnectionListener> listeners, BroadcastBus bus, Logger log, Executor executor) {
        this.listeners = listeners;
        this.bus = bus;
        this.log = log;
        this.executor = executor;
    }

    public void onConnectionAttempt(Bundle extras, boolean success) {
        // The list is walked when the task runs, not when the call is made, so a listener added in
        // between is also told.
        executor.execute(() -> {
            for (ConnectionListener listener : listeners) {
                listener.onConnectionAttempt(extras, success);
            }
        });
    }
}
