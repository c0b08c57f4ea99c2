/*
 * Scheduled executor wrapper that forwards every call to another ScheduledExecutorService and adds
 * one behaviour: a command passed to execute runs inside a guard that catches any Throwable and
 * logs it. Scheduling, submit, invoke and lifecycle methods go to the delegate untouched, so
 * failures there reach the returned Future as usual. The delegate's lifecycle is shared, so
 * shutting this wrapper down shuts down the delegate.
 */
package vpn.transport;

import android.annotation.SuppressLint;

import app.core.vpn.logging.Logger;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@SuppressLint("LambdaLast")
public class SafeScheduledExecutor implements ScheduledExecutorService {

    public final Logger logger;
    public final ScheduledExecutorService delegate;

    public SafeScheduledExecutor(ScheduledExecutorService delegate,
                                 Logger logger) {
        this.delegate = delegate;
        this.logger = logger;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public void execute(final Runnable command) {
        // The command is wrapped before it is queued, so an exception it throws is logged rather
        // than escaping to the delegate's worker thread.
        delegate.execute(() -> runSafely(command));
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return delegate.invokeAll(tasks);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(tasks);
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Passed through without the logging guard; an exception from the command is held by the
        // returned future.
        return delegate.schedule(command, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Also unguarded; per ScheduledExecutorService, a run that throws suppresses all later
        // runs of this command.
        return delegate.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return delegate.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        // The submit variants are unguarded too; the Future reports any exception through get.
        return delegate.submit(task);
    }

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return delegate.schedule(callable, delay, unit);
    }

    @Override
    public <T> Future<T> submit(Runnable task, T result) {
        return delegate.submit(task, result);
    }

    @Override
    public Future<?> submit(Runnable task) {
        return delegate.submit(task);
    }

    /**
     * Catching Throwable rather than only Exception means Errors are logged as well and go no
     * further.
     */
    private void runSafely(Runnable command) {
        try {
            command.run();
        } catch (Throwable t) {
            logger.error(t);
        }
    }
}
