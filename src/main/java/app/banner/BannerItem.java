/*
 * Holds one banner's image URL, which BannerAdapter loads, and a link; the Context argument is not
 * stored.
 */
package app.banner;

import android.content.Context;

public class BannerItem {

    public String imageUrl;
    public String link;

    public BannerItem(String imageUrl, String link, Context context) {
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
