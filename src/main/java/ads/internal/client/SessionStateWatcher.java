/*
 * Holds, in one process-wide instance, whether measurement sessions are running and the volume
 * controller to tell.
 */
package ads.internal.client;

/** Watches whether measurement sessions are running; the volume controller listens to it. */
public final class SessionStateWatcher {
    private static final SessionStateWatcher instance = new SessionStateWatcher();
    private VolumeController listener;
    private boolean running;

    public static SessionStateWatcher getInstance() {
        return instance;
    }

    /**
     * Only stores the controller; start and stop change the running flag alone.
     */
    public void setListener(VolumeController listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
