package app.sdk;

import app.async.Promise;
import app.async.Task;

/**
 * Continuation that starts the connection with the preceding promise; returns null.
 */
public final class ConnectionStartTask implements Task {

    public final ConnectionHandler connection;

    public ConnectionStartTask(ConnectionHandler connection) {
        this.connection = connection;
    }

    @Override
    public final Object then(Promise promise) {
        connection.start(promise);
        return null;
    }
}
