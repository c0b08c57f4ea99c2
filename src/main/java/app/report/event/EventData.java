/*
 * Data record for one ad event: ids, key and value, extras, start and end times and a label, with
 * getters over the fields.
 */
package app.report.event;

import ads.sdk.core.model.MediationAdError;

import java.util.Map;

/**
 * Ad event data
 */
public class EventData {
    public String id;
    public String type;
    public String key;
    public String value;
    public Map<String, String> extras;
    public long startTime;
    public long endTime;
    public String label;
    /**
     * transient, so Java serialization skips this field and sent.
     */
    public transient MediationAdError error;
    /**
     * Starts false. markSent is the only method that sets it, and nothing here clears it.
     */
    public transient boolean sent = false;

    public long getStartTime() {
        return startTime;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getId() {
        return id;
    }

    public MediationAdError getError() {
        return error;
    }

    public String getType() {
        return type;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSent() {
        return sent;
    }

    /**
     * One-way: once called, isSent stays true for this object.
     */
    public void markSent() {
        this.sent = true;
    }

    public void setError(MediationAdError error) {
        this.error = error;
    }
}
