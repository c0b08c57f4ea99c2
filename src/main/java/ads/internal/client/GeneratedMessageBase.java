package ads.internal.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of the generated lite messages: each message answers the generated operations by index. */
public abstract class GeneratedMessageBase<M extends GeneratedMessageBase<M, B>, B> {
    /**
     * Keyed by message class and shared across threads, hence the concurrent map. Registering a
     * class again replaces its default.
     */
    private static final Map<Class<?>, GeneratedMessageBase<?, ?>> defaultInstances = new ConcurrentHashMap<>();

    /**
     * The method index picks the operation; what the two arguments mean depends on it.
     */
    public abstract Object dispatchMethod(int method, Object arg0, Object arg1);

    protected static <M extends GeneratedMessageBase<M, ?>> void registerDefaultInstance(Class<M> type, M instance) {
        defaultInstances.put(type, instance);
    }

    /** The message's schema: its default instance, the field info string and the field objects. */
    protected static Object newMessageInfo(GeneratedMessageBase<?, ?> defaultInstance, String info, Object[] objects) {
        // The order is fixed: the default instance, then the info string, then the field objects.
        return new Object[]{defaultInstance, info, objects};
    }
}
