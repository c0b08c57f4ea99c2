package app.sdk;

import app.async.Promise;
import app.async.Task;

/**
 * Continuation that hands a record and the preceding promise to the reporter; returns null.
 */
public final class ReportRecordTask implements Task {

    public final EventReporter reporter;
    public final EventRecord record;

    public ReportRecordTask(EventReporter reporter, EventRecord record) {
        this.reporter = reporter;
        this.record = record;
    }

    @Override
    public final Object then(Promise promise) {
        reporter.report(record, promise);
        return null;
    }
}
