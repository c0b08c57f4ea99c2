/*
 * Bolts continuation that, once the preceding task finishes, passes the stored event record and
 * that task to EventReporter.report and yields null.
 */
package app.sdk;

import bolts.Task;
import bolts.Continuation;

public final class ReportRecordTask implements Continuation {

    public final EventReporter reporter;
    public final EventRecord record;

    public ReportRecordTask(EventReporter reporter, EventRecord record) {
        this.reporter = reporter;
        this.record = record;
    }

    @Override
    public final Object then(Task promise) {
        reporter.report(record, promise);
        return null;
    }
}
