package app.sdk;

import app.transport.core.errors.ErrorInfo;
import bolts.Task;

/** Handles a connection's start, stop and transport errors, each after the task before it. */
public interface ConnectionHandler {
    void start(Task<?> previous);

    void stop();

    /**
     * The error comes with the task its handling must follow.
     */
    void handleError(ErrorInfo error, Task<?> previous);
}
