/*
 * A Bolts continuation that hands each completed task, whatever its outcome, to the router's
 * handle method and returns null.
 */
package app.sdk;

import bolts.Task;
import bolts.Continuation;

public final class TaskAction implements Continuation {
    public final Router router;

    public TaskAction(Router router) {
        this.router = router;
    }

    @Override
    public final Object then(Task result) {
        this.router.handle(result);
        return null;
    }
}
