/*
 * Adapts an EngineModule to InstanceSource by delegating every get to provideEngine.
 */
package ads.internal.client;

public final class EngineProvider implements InstanceSource {

    public final EngineModule source;

    public EngineProvider(EngineModule source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.provideEngine();
    }
}
