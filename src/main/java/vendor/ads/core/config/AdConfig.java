package vendor.ads.core.config;

import com.tapdaq.sdk.TMAdSize;

/**
 * A banner size in dp under its name; a negative dimension spans the screen.
 */
public class AdConfig extends TMAdSize {

    public AdConfig(String name, int width, int height) {
        // The superclass takes width and height before the name.
        super(width, height, name);
    }
}
