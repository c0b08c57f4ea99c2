/*
 * Each session owns one state publisher, created along with it.
 */
package ads.internal.client;

/** One ad's measurement session. */
public final class MeasurementSession {
    private final SessionStatePublisher statePublisher = new SessionStatePublisher();

    public SessionStatePublisher getStatePublisher() {
        return statePublisher;
    }
}
