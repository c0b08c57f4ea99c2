/*
 * Plain record for one report item: title, body, timestamp, priority and tags, exposed through
 * getters.
 */
package app.report.event;

import java.util.List;

/**
 * Represents a single report item
 */
public class ReportItem {
    public String title;
    public String body;
    /**
     * timestamp and priority are boxed, so either may be null when unset.
     */
    public Long timestamp;
    public Integer priority;
    public List<String> tags;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Integer getPriority() {
        return priority;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public List<String> getTags() {
        return tags;
    }
}
