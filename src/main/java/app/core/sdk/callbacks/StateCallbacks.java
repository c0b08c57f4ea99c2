/*
 * Logs each VPN state change and error on the caller's thread, then hands it to every state
 * listener in one task on the given executor.
 */
package app.core.sdk.callbacks;

import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.List;
import java.util.concurrent.Executor;

import app.core.vpn.listeners.StateListener;
import app.core.vpn.logging.Logger;
import app.vpn.exceptions.VpnError;

/** Hands the VPN service's state changes to the app's state listeners on the callback executor. */
public class StateCallbacks {
    public final List<StateListener> listeners;
    public final Logger log;
    public final Executor executor;

    public StateCallbacks(List<StateListener> listeners, Logger log, Executor executor) {
        this.listeners = listeners;
        this.log = log;
        this.executor = executor;
    }

    public void onStateChanged(VPNState state) {
        // The log line is written before the hand-off, so log order follows the calls even when
        // listeners run later.
        log.debug("state %s", state);
        executor.execute(() -> {
            for (StateListener listener : listeners) {
                listener.vpnStateChanged(state);
            }
        });
    }

    public void onError(VpnError error) {
        // The error goes to the logger as a Throwable, so its stack trace is logged.
        log.error(error);
        executor.execute(() -> {
            for (StateListener listener : listeners) {
                listener.vpnError(error);
            }
        });
    }
}
