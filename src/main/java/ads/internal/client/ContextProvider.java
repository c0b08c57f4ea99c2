/*
 * Builds a new ContextComponent on each get from the context its source supplies.
 */
package ads.internal.client;

import android.content.Context;

public final class ContextProvider implements InstanceSource {

    public final Source<Context> contextSource;

    public ContextProvider(Source<Context> contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        // The cast needs an ApplicationContextSource, and any other Source throws
        // ClassCastException.
        return new ContextComponent(((ApplicationContextSource) contextSource).getContext());
    }
}
