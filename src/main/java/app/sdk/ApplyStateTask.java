package app.sdk;

import bolts.Continuation;
import bolts.Task;

/** Puts the VPNState a task gives into the record being built. */
public final class ApplyStateTask implements Continuation<com.anchorfree.vpnsdk.vpnservice.VPNState, EventRecord.Builder> {
    /**
     * Every run writes into this one builder.
     */
    public final EventRecord.Builder builder;

    public ApplyStateTask(EventRecord.Builder builder) {
        this.builder = builder;
    }

    @Override
    public EventRecord.Builder then(Task task) {
        return UnifiedSdk.applyState(builder, task);
    }
}
