/*
 * Callable that stops the SessionWorker each time it runs and returns null.
 */
package app.sdk;

import java.util.concurrent.Callable;

public final class SessionStopTask implements Callable<Void> {

    public final SessionWorker sessionManager;

    public SessionStopTask(SessionWorker sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public final Void call() {
        sessionManager.stop();
        return null;
    }
}
