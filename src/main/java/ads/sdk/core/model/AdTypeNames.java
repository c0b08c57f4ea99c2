package ads.sdk.core.model;

/**
 * Names of the ad types: 0 banner, 1 static interstitial, 2 video, 3 rewarded video, 4 native.
 */
public class AdTypeNames {
    public static final String[] names = {"banner", "interstitial", "video", "rewarded_video", "native"};

    public static String nameOf(int adType) {
        // Out-of-range types, e.g. -1 or 5, give "unknown" instead of throwing.
        return adType >= 0 && adType < names.length ? names[adType] : "unknown";
    }
}
