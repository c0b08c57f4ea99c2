/*
 * Keeps the open measurement sessions in one process-wide list, created eagerly with the class.
 */
package ads.internal.client;

import java.util.ArrayList;
import java.util.List;

/** The measurement sessions that are open. */
public final class SessionRegistry {
    private static final SessionRegistry instance = new SessionRegistry();
    private final List<MeasurementSession> sessions = new ArrayList<>();

    public static SessionRegistry getInstance() {
        return instance;
    }

    /**
     * Returns the live list rather than a copy, so callers add and remove sessions through it.
     */
    public List<MeasurementSession> getSessions() {
        return sessions;
    }
}
