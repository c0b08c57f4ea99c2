package ads.sdk.runtime;

/** Services of the ads SDK runtime shared by its parts. */
public final class SdkServices {
    private SdkServices() {
    }

    public interface Clock {
        long currentTimeMillis();
    }

    public static Clock getClock() {
        // A new clock on each call, reading the system wall time.
        return System::currentTimeMillis;
    }
}
