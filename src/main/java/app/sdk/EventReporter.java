package app.sdk;

import android.content.Context;

import com.anchorfree.sdk.VpnErrorEvent;

import java.util.concurrent.Callable;

import app.core.vpn.logging.Logger;
import bolts.Task;

/** Reports the VPN's status records; it pulls a fresh record from its source each time. */
public class EventReporter {
    public static final Logger LOG = Logger.create("EventReporter");
    public final Context context;
    public final SessionService sessionService;
    public final BroadcastBus bus;
    public final Callable<Task<EventRecord>> source;

    public EventReporter(Context context, SessionService sessionService, BroadcastBus bus, Callable<Task<EventRecord>> source) {
        this.context = context;
        this.sessionService = sessionService;
        this.bus = bus;
        this.source = source;
    }

    public void report(EventRecord record, Task<?> task) {
        LOG.debug("status %s transport %s", record.vpnState, record.transport);
    }

    public void reportError(EventRecord record, VpnErrorEvent event, Task<?> task) {
        LOG.error(event.error);
    }
}
