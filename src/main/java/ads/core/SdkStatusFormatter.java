/*
 * Lists the states of SDK initialisation and turns each into a readable label through describe; no
 * constant reaches the "Unknown" fallback, and a null status throws NullPointerException.
 */
package ads.core;

/**
 * Status helper for SDK
 *
 */
public enum SdkStatusFormatter {
    DISABLED,
    WAITING,
    SUCCESS,
    FAILED;

    public static String describe(SdkStatusFormatter status) {
        switch (status) {
            case DISABLED:
                return "Disabled";
            case WAITING:
                return "Waiting";
            case SUCCESS:
                return "Initialised";
            case FAILED:
                return "Failed to initialise";
        }
        return "Unknown";
    }
}
