package ads.internal.client;

/** A provider of one instance of the SDK's object graph. */
public interface InstanceSource {
    /**
     * Returns Object; callers cast to the type they expect.
     */
    Object get();
}
