package app.report.event;

import com.ads.core.load.AdLoadChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Report payload
 */
public class ReportPayload {
    public String appId;
    public String appName;
    public String appVersion;

    public List<ReportEntry> entries;

    /**
     * Builds one entry per checker, in checker order.
     */
    public ReportPayload(String appId, String appName, String appVersion,
                         List<AdLoadChecker> checkers,
                         Map<AdLoadChecker, List<?>> eventsMap) {
        this.appId = appId;
        this.appName = appName;
        this.appVersion = appVersion;

        this.entries = new ArrayList<>();
        for (AdLoadChecker checker : checkers) {
            // A checker missing from eventsMap gives an entry with null items; duplicate checkers
            // give duplicate entries.
            this.entries.add(new ReportEntry(checker, eventsMap.get(checker)));
        }
    }
}
