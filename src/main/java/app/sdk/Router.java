package app.sdk;

import bolts.Task;

/** Routes a finished task to whoever waits for it. */
public interface Router {
    /**
     * Receives the task once it has finished; the router decides who gets it.
     */
    void handle(Task<?> task);
}
