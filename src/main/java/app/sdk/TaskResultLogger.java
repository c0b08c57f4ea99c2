/*
 * Stateless Bolts continuation, shared through INSTANCE, that passes each finished task to
 * UnifiedSdk.logTaskResult and yields null.
 */
package app.sdk;

import bolts.Task;
import bolts.Continuation;

public final class TaskResultLogger implements Continuation {

    public static final TaskResultLogger INSTANCE = new TaskResultLogger();

    @Override
    public final Object then(Task promise) {
        UnifiedSdk.logTaskResult(promise);
        return null;
    }
}
