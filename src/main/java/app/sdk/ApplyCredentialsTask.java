package app.sdk;

import bolts.Continuation;
import bolts.Task;

/** Puts the Credentials a task gives into the record being built. */
public final class ApplyCredentialsTask implements Continuation<com.anchorfree.vpnsdk.vpnservice.credentials.Credentials, EventRecord.Builder> {
    /**
     * Every run writes into this one builder.
     */
    public final EventRecord.Builder builder;

    public ApplyCredentialsTask(EventRecord.Builder builder) {
        this.builder = builder;
    }

    @Override
    public EventRecord.Builder then(Task task) {
        return UnifiedSdk.applyCredentials(builder, task);
    }
}
