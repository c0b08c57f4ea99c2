package app.sdk;

import android.content.Context;

import com.anchorfree.sdk.VpnErrorEvent;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

import java.util.concurrent.Callable;

import app.core.vpn.listeners.StateListener;
import app.core.vpn.logging.Logger;
import app.vpn.exceptions.VpnError;
import app.vpn.reporting.ConnectionEvent;
import app.vpn.reporting.ConnectionReportingConfig;
import bolts.CancellationToken;
import bolts.CancellationTokenSource;
import bolts.Task;

/**
 * Reports the VPN's status records; it pulls a fresh record from its source each time. A connection is reported
 * on the bus after the config's start delay, and its details after the details delay; a connection that ends
 * within the cancel threshold counts as cancelled, and its reports still pending are dropped.
 */
public class EventReporter implements StateListener {
    public static final Logger LOG = Logger.create("EventReporter");
    public final Context context;
    public final SessionService sessionService;
    public final BroadcastBus bus;
    public final Callable<Task<EventRecord>> source;
    public final ConnectionReportingConfig config = ConnectionReportingConfig.getDefault();
    private CancellationTokenSource pending = new CancellationTokenSource();
    private long connectedAt;

    public EventReporter(Context context, SessionService sessionService, BroadcastBus bus, Callable<Task<EventRecord>> source) {
        this.context = context;
        this.sessionService = sessionService;
        this.bus = bus;
        this.source = source;
    }

    @Override
    public synchronized void vpnStateChanged(VPNState state) {
        // Each connect gets a new token source, so a later cancel reaches only this connection's
        // reports.
        if (state == VPNState.CONNECTED) {
            connectedAt = System.currentTimeMillis();
            pending = new CancellationTokenSource();
            later("connection_start", config.getConnectionStartDelay(), pending.getToken());
            later("connection_start_details", config.getConnectionStartDetailsDelay(), pending.getToken());
        } else if (state == VPNState.IDLE && System.currentTimeMillis() - connectedAt < config.getCancelThreshold()) {
            pending.cancel();
        }
    }

    @Override
    public void vpnError(VpnError error) {
    }

    private void later(String name, long delay, CancellationToken token) {
        // The token guards the delay and each step after it, so a cancel at any point skips both
        // the pull and the broadcast. The record is pulled when the delay ends, not at connect,
        // and failures and cancels end in TaskResultLogger.
        Task.delay(delay, token).onSuccessTask(task -> source.call(), token).onSuccess(task -> {
            bus.broadcast(new ConnectionEvent(name, task.getResult()).toBundle());
            return null;
        }, token).continueWith(TaskResultLogger.INSTANCE);
    }

    public void report(EventRecord record, Task<?> task) {
        LOG.debug("status %s transport %s", record.vpnState, record.transport);
    }

    public void reportError(EventRecord record, VpnErrorEvent event, Task<?> task) {
        LOG.error(event.error);
    }
}
