/*
 * Collects request parameters as strings in insertion order through chained put calls. Entries
 * with a null key, or a null String value, are skipped rather than stored.
 */
package com.ralvadex.news.untils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 生成参数Map
 */
public class ParamBuilder {

    public final Map<String, String> params;

    public ParamBuilder(int size) {
        // LinkedHashMap keeps the order in which keys were first put; putting a key again replaces
        // its value but keeps its original position.
        params = new LinkedHashMap<>(size);
    }

    public ParamBuilder() {
        params = new LinkedHashMap<>();
    }

    public ParamBuilder put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Primitive values are converted with String.valueOf, so put("size", 1.5f) stores "1.5" and
     * put("page", 2) stores "2".
     */
    public ParamBuilder put(String key, int value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public ParamBuilder put(String key, float value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public ParamBuilder put(String key, double value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public ParamBuilder put(String key, long value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public ParamBuilder put(String key, boolean value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * Returns the same live map as the public field, not a copy.
     */
    public Map<String, String> getParams() {
        return params;
    }

}
