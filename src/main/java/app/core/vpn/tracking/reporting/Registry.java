/*
 * Keeps the process's event reporters in one static list that any thread may read or add to. A
 * copy-on-write list lets iteration go on while another thread registers; a reporter registered
 * twice is listed twice.
 */
package app.core.vpn.tracking.reporting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sdk.EventReporter;

/** The event reporters of the process. */
public final class Registry {
    public static final List<EventReporter> REPORTERS = new CopyOnWriteArrayList<>();

    private Registry() {
    }

    public static void register(EventReporter reporter) {
        REPORTERS.add(reporter);
    }
}
