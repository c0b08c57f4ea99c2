package com.tapdaq.sdk.model.waterfall;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import app.report.event.EventData;
import app.report.event.ExtendedEventData;

/**
 * Stand-in for Tapdaq's waterfall item reader: an item with extras is an ExtendedEventData, any
 * other a plain EventData.
 */
public class TDWaterfallItemAdapter implements JsonDeserializer<EventData> {
    private final Gson gson = new Gson();

    @Override
    public EventData deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        boolean extended = json.isJsonObject() && json.getAsJsonObject().has("extras");
        return gson.fromJson(json, extended ? ExtendedEventData.class : EventData.class);
    }
}
