package app.core.util.checks;

/**
 * Argument checks of the SDK.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * Returns the value itself, so it can wrap an argument inline.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
