/*
 * Bolts continuation that hands the finished preceding task to ConnectionHandler.start and yields
 * null as its own result.
 */
package app.sdk;

import bolts.Task;
import bolts.Continuation;

public final class ConnectionStartTask implements Continuation {

    public final ConnectionHandler connection;

    public ConnectionStartTask(ConnectionHandler connection) {
        this.connection = connection;
    }

    @Override
    public final Object then(Task promise) {
        connection.start(promise);
        return null;
    }
}
