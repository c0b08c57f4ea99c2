package ads.internal.client;

/** A typed provider of the SDK's object graph. */
public interface Source<T> {
    /**
     * Implementations decide whether each call returns the same instance.
     */
    T get();
}
