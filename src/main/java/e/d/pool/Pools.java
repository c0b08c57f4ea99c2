package e.d.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for object pools.
 */
public final class Pools {

  /**
   * One shared instance serves every element type. The unchecked cast in createNoOpResetter holds
   * because reset never touches its argument.
   */
  public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
    @Override
    public void reset(Object object) {
      // Do nothing.
    }
  };

  /**
   * Create a new pool backed by the given pool, using the given factory to create
   * new instances as needed. Does nothing to reset instances when they are returned to the pool.
   *
   * <p> If {@code T} is an instance of {@code Poolable} the internal recycled state will also
   * be updated both when instances are returned to the pool, and when instances are removed from
   * the pool. </p>
   *
   * @param pool The prepopulated pool of objects to start with.
   * @param factory The factory that will be used to create new instances on demand.
   * @param <T> The type of object contained in the pool.
   */
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPoolWithDefaultResetter(
      androidx.core.util.Pools.Pool<T> pool, Factory<T> factory) {
    return createPool(pool, factory, Pools.<T>createNoOpResetter());
  }

  /**
   * Create a new pool backed by the given pool, using the given factory to create
   * new instances as needed.
   *
   * <p> If {@code T} is an instance of {@code Poolable} the internal recycled state will also
   * be updated both when instances are returned to the pool, and when instances are removed from
   * the pool. </p>
   *
   * @param pool The prepopulated pool of objects to start with.
   * @param factory The factory that will be used to create new instances on demand.
   * @param resetter The resetter that will be used to reset instances before they are returned
   *                 to the pool.
   * @param <T> The type of object contained in the pool.
   */
  public static <T> androidx.core.util.Pools.Pool<T> createPool(
      androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new SimplePool<T>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  public static <T> Resetter<T> createNoOpResetter() {
    return (Resetter<T>) noOpResetter;
  }

  /**
   * Create a new pool backed by a {@link androidx.core.util.Pools.SynchronizedPool} of the
   * given size that will use the given factory to create new instances on demand, and does nothing
   * as a {@link Resetter}.
   *
   * <p> If {@code T} is an instance of {@code Poolable} the internal recycled state will also
   * be updated both when instances are returned to the pool, and when instances are removed from
   * the pool. </p>
   *
   * @param size The maximum number of instances to hold.
   * @param factory The factory that will be used to create new instances on demand.
   * @param <T> The type of object contained in the pool.
   */
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createSizedPool(int size,
      Factory<T> factory) {
    // SynchronizedPool guards the backing store across threads. size caps how many released
    // instances are kept; beyond it, release returns false and the instance is dropped.
    return createPoolWithDefaultResetter(new androidx.core.util.Pools.SynchronizedPool<T>(size), factory);
  }

  /**
   * Creates a new {@link ArrayList} pool of size 20, using new {@link ArrayList}
   * instances as needed, and clearing {@link ArrayList}s when they are returned to the pool.
   */
  public static <T> androidx.core.util.Pools.Pool<List<T>> createDefaultListPool() {
    return createListPool(20);
  }

  /**
   * Creates a new {@link ArrayList} pool of the given size, using new {@link ArrayList}
   * instances as needed, and clearing {@link ArrayList}s when they are returned to the pool.
   */
  public static <T> androidx.core.util.Pools.Pool<List<T>> createListPool(int size) {
    // Lists are cleared on release, so every acquire returns an empty list.
    return createPool(new androidx.core.util.Pools.SynchronizedPool<List<T>>(size), new Factory<List<T>>() {
      @Override
      public List<T> create() {
        return new ArrayList<T>();
      }
    }, new Resetter<List<T>>() {
      @Override
      public void reset(List<T> list) {
        list.clear();
      }
    });
  }

  /**
   * Wraps a backing pool. acquire falls back to the factory when the pool is empty, and release
   * resets the instance before storing it. For Poolable instances, the recycled flag is switched
   * at each step.
   */
  public static final class SimplePool<T> implements androidx.core.util.Pools.Pool<T> {
    public final androidx.core.util.Pools.Pool<T> pool;
    public final Resetter<T> resetter;
    public final Factory<T> factory;

    public SimplePool(androidx.core.util.Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      // An empty backing pool never makes acquire return null unless the factory does. Creation is
      // logged only when the FactoryPools tag is enabled at VERBOSE.
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // Marked live whether it came from the pool or the factory.
      if (result instanceof Poolable) {
        ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The order is flag, then reset, then store. The instance is flagged and reset even if a
      // full pool refuses it. The androidx pools throw IllegalStateException if the same instance
      // is released twice.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  /**
   * A factory interface for creating new objects on demand.
   *
   * @param <T> The type of object that will be created.
   */
  public interface Factory<T> {
    /**
     * Create a new object.
     *
     * @return The newly created object.
     */
    T create();
  }

  /**
   * An interface for resetting recyclable objects before they are returned to the pool.
   *
   * @param <T> The type of object that will be reset.
   */
  public interface Resetter<T> {
    /**
     * Reset the given object to a clean state before it is returned to the pool.
     *
     * @param object The object to reset.
     */
    void reset(T object);
  }

  /**
   * Implemented by pooled objects whose recycled state is tracked by the pool.
   */
  public interface Poolable {
    /** Returns the {@link StateVerifier} for this object. */
    StateVerifier getStateVerifier();
  }
}
