/*
 * Holds one shared Gson behind a lazily created singleton, and turns objects into JSON strings and
 * back through it.
 */
package com.ads.sdk.util;

import com.google.gson.Gson;

public class Json {
    public static Json instance;
    public final Gson gson = new Gson();

    public static synchronized Json getInstance() {
        if (instance == null)
            instance = new Json();
        return instance;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
