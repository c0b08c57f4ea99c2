/*
 * Records screen width, height and density from DisplayUtils for the given context at
 * construction, with no conversion applied here.
 */
package app.report.device;

import android.content.Context;

import com.ads.core.util.DisplayUtils;

/**
 * Information snapshot related to device screen
 */
public class ScreenInfo {
    public int width;
    public int height;
    public float density;

    public ScreenInfo(Context context) {
        this.width = DisplayUtils.getScreenWidth(context);
        this.height = DisplayUtils.getScreenHeight(context);
        this.density = DisplayUtils.getDensity(context);
    }
}
