package app.sdk;

import app.async.Promise;
import app.async.Task;

/**
 * Stateless, so one shared instance serves every chain that logs a task result.
 */
public final class TaskResultLogger implements Task {

    public static final TaskResultLogger INSTANCE = new TaskResultLogger();

    @Override
    public final Object then(Promise promise) {
        UnifiedSdk.logTaskResult(promise);
        return null;
    }
}
