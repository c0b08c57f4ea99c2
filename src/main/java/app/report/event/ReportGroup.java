/*
 * Plain record grouping events under a name and source, with a timestamp, extras and a list of
 * report items; getters return the fields directly.
 */
package app.report.event;

import java.util.List;

/**
 * Represents a group of events from the same source
 */
public class ReportGroup {
    public String name;
    /**
     * Boxed Long, so it can be null when absent.
     */
    public Long timestamp;
    public String source;
    public List<EventData> events;
    public ReportExtras extras;
    public List<ReportItem> items;

    public List<ReportItem> getItems() {
        return items;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }

    public ReportExtras getExtras() {
        return extras;
    }

    public List<EventData> getEvents() {
        return events;
    }

    public String getName() {
        return name;
    }
}
