/*
 * Transport listener wrapper that queues every error, byte count, message and disconnect event on
 * an executor and forwards it there, unchanged, to the wrapped listener. The caller never waits
 * for the delegate, and the order in which the delegate sees events depends on the executor.
 */
package vpn.transport;

import android.os.Parcelable;

import sdk.vpn.core.errors.TransportError;

import java.util.concurrent.Executor;

public class AsyncTransportListener implements TransportListener {

    public final TransportListener delegate;
    public final Executor executor;

    public AsyncTransportListener(TransportListener listener, Executor executor) {
        this.delegate = listener;
        this.executor = executor;
    }

    @Override
    public void onBytes(long ins, long outs) {
        executor.execute(() -> deliverBytes(ins, outs));
    }

    private void deliverBytes(long ins, long outs) {
        delegate.onBytes(ins, outs);
    }

    @Override
    public void onMessage(Parcelable data) {
        executor.execute(() -> deliverMessage(data));
    }

    private void deliverMessage(Parcelable data) {
        delegate.onMessage(data);
    }

    @Override
    public void onDisconnected() {
        // With no arguments to capture, the delegate's method is queued directly as the task.
        executor.execute(delegate::onDisconnected);
    }

    @Override
    public void onError(TransportError error) {
        executor.execute(() -> deliverError(error));
    }

    private void deliverError(TransportError error) {
        delegate.onError(error);
    }

}
