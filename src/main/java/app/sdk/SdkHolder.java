package app.sdk;

/**
 * Holds the process's UnifiedSdk once the app has built it.
 */
public final class SdkHolder {
    /**
     * Volatile so a value set on one thread is seen on others; null until set.
     */
    public static volatile UnifiedSdk instance;

    private SdkHolder() {
    }
}
