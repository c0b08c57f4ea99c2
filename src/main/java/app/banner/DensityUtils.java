/*
 * Converts dp to pixels by scaling with densityDpi over the 160 dpi baseline; for example, 10 dp
 * at 480 dpi gives 30 px.
 */
package app.banner;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    //converts dp to pixels
    public static float dpToPx(float dp, Context context){
        return dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
