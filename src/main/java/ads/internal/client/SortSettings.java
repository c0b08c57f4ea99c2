package ads.internal.client;

/** Sort settings of the SDK's integer lists. */
public final class SortSettings {
    /**
     * A compile-time constant, so it is inlined into callers.
     */
    public static final int MODE = 0;
}
