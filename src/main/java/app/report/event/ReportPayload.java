/*
 * Report body naming the placement, ad type and app id, with one ReportEntry for each load
 * checker.
 */
package app.report.event;

import ads.core.status.AdLoadChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Report payload
 */
public class ReportPayload {
    public String placement;
    public String adType;
    public String appId;

    public List<ReportEntry> entries;

    public ReportPayload(String placement, String adType, String appId,
                         List<AdLoadChecker> checkers,
                         Map<AdLoadChecker, List<?>> eventsMap) {
        this.placement = placement;
        this.adType = adType;
        this.appId = appId;

        // Entries follow the order of checkers; duplicate checkers give duplicate entries, and an
        // empty list gives none.
        this.entries = new ArrayList<>();
        for (AdLoadChecker checker : checkers) {
            // The checker is the map key, so the lookup relies on AdLoadChecker's equals and
            // hashCode; a missing key gives a null items list.
            this.entries.add(new ReportEntry(checker, eventsMap.get(checker)));
        }
    }
}
