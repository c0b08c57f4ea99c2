/*
 * Builds the LoadedAd subclass that matches a numeric ad type from a ReportGroup. Every branch
 * copies the group's name, timestamp, source and events plus the caller's placement. Types 1 to 3
 * also take the group's items, and type 3 is also passed its extras.
 */
package app.ad;

import app.report.event.ReportGroup;

public class AdFactory {
    public AdFactory(){}

    public static LoadedAd create(ReportGroup reportGroup, int adType, String placement){
        LoadedAd ad = null;
        switch(adType){
            case 0: // banner
                ad = new BannerAd(reportGroup.getName(), reportGroup.getTimestamp(), reportGroup.getSource(), placement, reportGroup.getEvents());
                break;
            // Types 1 and 2 share the base LoadedAd, which is given the adType value rather than a
            // fixed type.
            case 1:
            case 2:
                ad = new LoadedAd(reportGroup.getName(), reportGroup.getTimestamp(), reportGroup.getSource(), adType, placement, reportGroup.getEvents(), reportGroup.getItems());
                break;
            case 3: // placement
                ad = new PlacementAd(reportGroup.getName(), reportGroup.getTimestamp(), reportGroup.getSource(), placement, reportGroup.getEvents(), reportGroup.getExtras(), reportGroup.getItems());
                break;
            case 4: // data
                ad = new DataAd(reportGroup.getName(), reportGroup.getTimestamp(), reportGroup.getSource(), placement, reportGroup.getEvents());
                break;
        }
        // Any type outside 0 to 4 leaves ad null; for example, adType 5 returns null.
        return ad;
    }
}
