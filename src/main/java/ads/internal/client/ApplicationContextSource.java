package ads.internal.client;

import android.content.Context;

/** Provides the application context to the SDK's object graph. */
public final class ApplicationContextSource implements Source<Context> {
    private final Context context;

    public ApplicationContextSource(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Context get() {
        // Returns the context given at construction, as it is; it is not narrowed to the
        // application context here.
        return getContext();
    }
}
