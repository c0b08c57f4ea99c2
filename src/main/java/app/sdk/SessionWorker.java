package app.sdk;

/** Runs the remote-file work of a session; stopping ends it. */
public class SessionWorker {
    /**
     * Volatile so a stop on one thread is seen by work on another; never reset.
     */
    public volatile boolean stopped;

    public void stop() {
        stopped = true;
    }
}
