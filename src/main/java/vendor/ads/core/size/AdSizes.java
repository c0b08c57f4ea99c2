package vendor.ads.core.size;

import vendor.ads.core.config.AdConfig;

/**
 * The banner sizes; any other size is "custom".
 */
public class AdSizes {
    public static final AdConfig STANDARD = new AdConfig("standard", 320, 50);
    public static final AdConfig LARGE = new AdConfig("large", 320, 100);
    public static final AdConfig MEDIUM = new AdConfig("medium", 300, 250);
    public static final AdConfig FULL = new AdConfig("full", 468, 60);
    public static final AdConfig LEADERBOARD = new AdConfig("leaderboard", 728, 90);
    /**
     * Width -1 makes this size span the screen, as any negative dimension does.
     */
    public static final AdConfig SMART = new AdConfig("smart", -1, 50);
    /**
     * fromName searches in this order and returns the first name that matches.
     */
    public static final AdConfig[] ALL = {STANDARD, LARGE, MEDIUM, FULL, LEADERBOARD, SMART};

    public static AdConfig fromSize(int width, int height) {
        return new AdConfig("custom", width, height);
    }

    /**
     * The size of that name, ignoring case; an unknown name gives a custom size of 0 x 0.
     */
    public static AdConfig fromName(String name) {
        for (AdConfig size : ALL) {
            if (size.name.equalsIgnoreCase(name)) {
                return size;
            }
        }
        // An unknown or null name matches nothing and ends here as a custom 0 x 0 size.
        return fromSize(0, 0);
    }
}
