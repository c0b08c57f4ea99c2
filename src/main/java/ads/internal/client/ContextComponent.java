package ads.internal.client;

import android.content.Context;

/** The part of the SDK's object graph that is built over the application context. */
public final class ContextComponent {
    /**
     * Kept as given; whether it is the application context is up to the caller.
     */
    public final Context context;

    public ContextComponent(Context context) {
        this.context = context;
    }
}
