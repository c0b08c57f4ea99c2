/*
 * An Executor that forwards every command to a delegate, which is read again on each execute call.
 */
package app.sdk;

import java.util.concurrent.Executor;

public class ExecutorWrapper implements Executor {
    public Executor delegate;
    public ExecutorWrapper(Executor executor) {
        this.delegate = executor;
    }
    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
