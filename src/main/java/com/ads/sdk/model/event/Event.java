package com.ads.sdk.model.event;

import app.report.event.EventData;

/**
 * A stats event: type (what happened), key (placement), value (network), startTime.
 */
public class Event extends EventData {

    /**
     * The fields come from EventData and are stored as given, nulls included.
     */
    public Event(String type, String key, String value, long startTime) {
        this.type = type;
        this.key = key;
        this.value = value;
        this.startTime = startTime;
    }
}
