/*
 * Stateless continuation that maps a finished Void task through RemoteFileListener.toVoid, so the
 * one shared INSTANCE serves every chain.
 */
package app.sdk;

import bolts.Continuation;
import bolts.Task;

/** Turns any task's end into Void. */
public final class VoidContinuation implements Continuation<Void, Void> {
    public static final VoidContinuation INSTANCE = new VoidContinuation();

    @Override
    public Void then(Task<Void> task) {
        return RemoteFileListener.toVoid(task);
    }
}
