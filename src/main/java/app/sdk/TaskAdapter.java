/*
 * A Bolts continuation that passes each completed task and the wrapped VoidCallback to
 * Tasks.dispatchCompletion, so the callback learns the outcome. The continuation's own result is
 * always null.
 */
package app.sdk;

import bolts.Task;
import bolts.Continuation;
import app.vpn.callbacks.VoidCallback;

public final class TaskAdapter implements Continuation {
    public final VoidCallback callback;

    public TaskAdapter(VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Object then(Task result) {
        Tasks.dispatchCompletion(this.callback, result);
        return null;
    }
}
