/*
 * Pairs a drawable with its text description for one native-ad icon.
 */
package ads.mediation;

import android.graphics.drawable.Drawable;

public class AdIcon {
    public Drawable image;
    public String description;

    public Drawable getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }
}
