package app.sdk;

import app.async.Promise;
import app.async.Task;
import app.transport.core.errors.ErrorInfo;

/**
 * Continuation that passes a stored error and the preceding promise to the connection handler;
 * returns null.
 */
public final class ConnectionEventTask implements Task {

    public final ConnectionHandler connection;
    public final ErrorInfo error;

    public ConnectionEventTask(ConnectionHandler connection, ErrorInfo error) {
        this.connection = connection;
        this.error = error;
    }

    @Override
    public final Object then(Promise promise) {
        connection.handleError(error, promise);
        return null;
    }
}
