package app.sdk;

import app.core.tasks.Promise;
import app.core.tasks.Task;
import app.core.vpn.listeners.VoidCallback;

/**
 * Adapts a void callback to a task by passing it the finished promise.
 */
public final class TaskAdapter implements Task {
    public final VoidCallback callback;

    public TaskAdapter(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object run(Promise result) {
        // The result is always null; completion is reported only through the callback.
        Tasks.dispatchCompletion(this.callback, result);
        return null;
    }
}
