/*
 * Wraps one intent and its receiver as a Callable, so the delivery can run later on any executor
 * that takes one. call passes the intent to the receiver's onIntent and returns its result.
 */
package app.sdk;

import android.content.Intent;

import java.util.concurrent.Callable;

/** Hands one received broadcast to the bus's listeners. */
public final class IntentDispatch implements Callable<Object> {
    public final BroadcastBus.ActionReceiver receiver;
    public final Intent intent;

    public IntentDispatch(BroadcastBus.ActionReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public Object call() {
        return receiver.onIntent(intent);
    }
}
