/*
 * Three-valued boolean whose constants carry the integer codes 0, 1 and 2; fromValue maps codes
 * back to constants, and toString gives lower-case words.
 */
package ads.core;

/**
 * Tri-state value
 *
 */
public enum TriState {
    FALSE(0),
    TRUE(1),
    UNKNOWN(2);

    public int value;

    private TriState(int value) {
        this.value = value;
    }

    /**
     * Any code other than 0 or 1, including 2 and negative numbers, yields UNKNOWN.
     */
    public static TriState fromValue(int value) {
        switch (value) {
            case 0: {
                return FALSE;
            }
            case 1: {
                return TRUE;
            }
            default: {
                return UNKNOWN;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.value) {
            case 0: {
                return "false";
            }
            case 1: {
                return "true";
            }
            default: {
                return "unknown";
            }
        }
    }
}
