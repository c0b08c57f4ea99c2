package ads.internal.client;

/** The module that provides the SDK's engine. */
public interface EngineModule {
    /**
     * Returns Object, so callers must cast to the engine type.
     */
    Object provideEngine();
}
