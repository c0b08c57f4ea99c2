package e.d.pool;

/**
 * A class that helps catch errors in reference counting logic. Direct subclasses must implement
 * {@link #throwIfRecycled()} to do a assertion that the particular resource the class represents is
 * not recycled when it should not be, typically by checking an internal flag set in the object when
 * {@link #setRecycled(boolean)} is called.
 */
public abstract class StateVerifier {

  /**
   * Returns a new concrete subclass.
   */
  public static StateVerifier create() {
    // Always returns a DefaultStateVerifier, which starts unrecycled.
    return new DefaultStateVerifier();
  }

  public StateVerifier() {
  }

  /**
   * Should be called when an object is recycled by its owner to indicate that any future attempts
   * to access data in the object are errors.
   *
   * @param isRecycled
   *          True to indicate the caller is recycling the object, false if the caller is retrieving
   *          it from a recycled state.
   */
  public abstract void setRecycled(boolean isRecycled);

  /**
   * Throws an exception if {@link #setRecycled(boolean)} was last called with {@code true}.
   */
  public abstract void throwIfRecycled();

  public static class DefaultStateVerifier extends StateVerifier {
    /**
     * volatile, so a release on one thread is seen by throwIfRecycled on another.
     */
    public volatile boolean isReleased;

    @Override
    public void throwIfRecycled() {
        // Throws only after setRecycled(true). A new verifier passes, and so does one reset with
        // setRecycled(false) on reacquire.
        if (isReleased) {
          throw new IllegalStateException("Already released");
        }
    }

    @Override
    public void setRecycled(boolean recycled) {
      isReleased = recycled;
    }
  }
}
