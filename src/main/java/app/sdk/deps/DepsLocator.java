package app.sdk.deps;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's service locator: the objects the app binds at start, and factories for objects made with
 * parameters.
 */
public final class DepsLocator {
    /**
     * One locator per process, created when the class loads.
     */
    private static final DepsLocator INSTANCE = new DepsLocator();
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();
    private final Map<Class<?>, Factory<?>> factories = new ConcurrentHashMap<>();

    public interface Factory<T> {
        T create(Map<String, Object> params);
    }

    public static DepsLocator instance() {
        return INSTANCE;
    }

    public <T> void bind(Class<T> type, T value) {
        // Binding a type again replaces the earlier value; ConcurrentHashMap rejects a null value.
        instances.put(type, value);
    }

    public <T> void bindFactory(Class<T> type, Factory<T> factory) {
        // Rebinding replaces the earlier factory; a null factory is rejected the same way.
        factories.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public <T> T provide(Class<T> type) {
        // Null when nothing is bound for this exact class; subtypes are not searched.
        return (T) instances.get(type);
    }

    /** A new object from the type's factory, or null when none is bound. */
    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> type, Map<String, Object> params) {
        Factory<T> factory = (Factory<T>) factories.get(type);
        // A new object on each call; params go to the factory unchanged.
        return factory == null ? null : factory.create(params);
    }
}
