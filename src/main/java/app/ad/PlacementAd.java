/*
 * Placement-type LoadedAd with type fixed at 3 that also takes the report group's items.
 */
package app.ad;

import app.report.event.EventData;
import app.report.event.ReportExtras;
import app.report.event.ReportItem;

import java.util.List;

public class PlacementAd extends LoadedAd {
    @Deprecated
    public String placement;
    public PlacementAd(String adName, Long timestamp, String source, String placement, List<EventData> events, ReportExtras extras, List<ReportItem> items){
        // The placement argument reaches only the LoadedAd constructor; the placement field
        // declared here is written by setPlacement alone.
        super(adName, timestamp, source, placement, events);
        this.type = 3; // placement
        this.items = items;
    }

    /**
     * Set placement
     * @param placement: to set placement with
     */
    @Deprecated
    public void setPlacement(String placement){
        this.placement = placement;
    }
}
