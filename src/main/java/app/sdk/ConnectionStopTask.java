/*
 * Callable that calls ConnectionHandler.stop each time it runs and returns null, so it can be
 * scheduled as a task.
 */
package app.sdk;

import java.util.concurrent.Callable;

public final class ConnectionStopTask implements Callable<Void> {

    public final ConnectionHandler connection;

    public ConnectionStopTask(ConnectionHandler connection) {
        this.connection = connection;
    }

    @Override
    public final Void call() {
        connection.stop();
        return null;
    }
}
