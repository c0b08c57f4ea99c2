/*
 * Bolts continuation that, once the preceding task finishes, passes the stored error and that
 * finished task to ConnectionHandler.handleError, and yields null.
 */
package app.sdk;

import bolts.Task;
import bolts.Continuation;
import app.transport.core.errors.ErrorInfo;

public final class ConnectionEventTask implements Continuation {

    public final ConnectionHandler connection;
    public final ErrorInfo error;

    public ConnectionEventTask(ConnectionHandler connection, ErrorInfo error) {
        this.connection = connection;
        this.error = error;
    }

    @Override
    public final Object then(Task promise) {
        connection.handleError(error, promise);
        return null;
    }
}
