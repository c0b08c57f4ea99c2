package app.sdk;

import app.core.tasks.Promise;
import app.core.tasks.Task;

/**
 * Task that forwards a finished promise to a router.
 */
public final class TaskAction implements Task {
    public final Router router;

    public TaskAction(Router router) {
        this.router = router;
    }

    @Override
    public final Object run(Promise result) {
        // Returns null regardless of what the router does.
        this.router.handle(result);
        return null;
    }
}
