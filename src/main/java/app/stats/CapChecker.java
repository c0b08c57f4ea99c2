package app.stats;

import android.content.Context;

import ads.sdk.core.model.MediationAdError;
import app.ad.LoadedAd;
import app.report.event.ReportItem;

public class CapChecker {
    public MediationAdError checkCaps(Context context, LoadedAd ad) {
        MediationAdError error = null;
        ImpressionStore store = new ImpressionStore(context);

        // Ads without items have no caps and always pass with a null result.
        if(ad.getItems() != null) {
            // Compare current views of each cap against its limit
            for (ReportItem item : ad.getItems()) {
                // Items whose title is neither cap name count zero views and only fail if their
                // priority is zero or less.
                int adViews = 0;
                if (item.getTitle().equalsIgnoreCase("ad_unit_cap")) {
                    // Get views of the Ad Type
                    adViews = store.countImpressions(ad.getType(), null, item.getTimestamp());
                } else if (item.getTitle().equalsIgnoreCase("placement_cap")) {
                    // Tags has placement Tags, Get views of Tags
                    for (String placementName : item.getTags()) {
                        // Views are summed over every tag, so a record whose placement matches two
                        // tags is counted twice.
                        adViews += store.countImpressions(null, placementName, item.getTimestamp());
                    }
                }
                // Limit reached: return cap error
                if (adViews >= item.getPriority()) {
                    // Only the first reached cap is reported; later items are not checked.
                    error = new MediationAdError(230, String.format("%s - %s - %s", ad.getAdName(), item.getTitle(), item.getBody()));
                    return error;
                }
            }
        }
        return error;
    }
}
