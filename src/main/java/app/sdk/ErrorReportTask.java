/*
 * Bolts continuation that, once the preceding task finishes, asks the EventReporter to report the
 * stored record together with the VPN error event, passing the finished task along, and yields
 * null.
 */
package app.sdk;

import com.anchorfree.sdk.VpnErrorEvent;

import bolts.Task;
import bolts.Continuation;

public final class ErrorReportTask implements Continuation {

    public final EventReporter reporter;
    public final EventRecord record;
    public final VpnErrorEvent event;

    public ErrorReportTask(EventReporter reporter, EventRecord record, VpnErrorEvent event) {
        this.reporter = reporter;
        this.record = record;
        this.event = event;
    }

    @Override
    public final Object then(Task promise) {
        reporter.reportError(record, event, promise);
        return null;
    }
}
