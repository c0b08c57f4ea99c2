package app.sdk;

import bolts.Continuation;
import bolts.Task;

/** Puts the ConnectionStatus a task gives into the record being built. */
public final class ApplyStatusTask implements Continuation<com.anchorfree.vpnsdk.vpnservice.ConnectionStatus, EventRecord.Builder> {
    /**
     * Every run writes into this one builder.
     */
    public final EventRecord.Builder builder;

    public ApplyStatusTask(EventRecord.Builder builder) {
        this.builder = builder;
    }

    @Override
    public EventRecord.Builder then(Task task) {
        return UnifiedSdk.applyStatus(builder, task);
    }
}
