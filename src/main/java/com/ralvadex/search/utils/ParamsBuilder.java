/*
 * Collects request parameters as string pairs in insertion order through chained calls. Each typed
 * put turns its value into a string with String.valueOf. Every put skips a null key, and put also
 * skips a null value. A repeated key overwrites the value but keeps the key's first position.
 */
package com.ralvadex.search.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParamsBuilder {

    /**
     * getParams returns this same map, so changes made through it also change the builder.
     */
    public final Map<String, String> params;

    /**
     * size is only the initial capacity, not a limit.
     */
    public ParamsBuilder(int size) {
        params = new LinkedHashMap<>(size);
    }

    public ParamsBuilder() {
        params = new LinkedHashMap<>();
    }

    public ParamsBuilder put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public ParamsBuilder putInt(String key, int value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public ParamsBuilder putFloat(String key, float value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public ParamsBuilder putDouble(String key, double value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public ParamsBuilder putLong(String key, long value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * Booleans are stored as "true" or "false".
     */
    public ParamsBuilder putBoolean(String key, boolean value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }

}
