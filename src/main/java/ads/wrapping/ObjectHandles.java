/*
 * Wraps any object, null included, in a new handle that only holds it; each wrap call makes a
 * fresh handle.
 */
package ads.wrapping;

/** Wraps objects into {@link ObjectHandle}s. */
public final class ObjectHandles implements ObjectHandle {
    private final Object wrapped;

    private ObjectHandles(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static ObjectHandle wrap(Object object) {
        return new ObjectHandles(object);
    }
}
