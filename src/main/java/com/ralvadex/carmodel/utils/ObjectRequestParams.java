/*
 * Collects request parameters as key/value pairs in a RequestHashMap held by the instance. Callers
 * chain the put overloads, which return this, and then read the map back through getValues or
 * getValue.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.widget.structure.RequestHashMap;

import java.util.Map;

/**
 * 网络请求的参数
 */
public class ObjectRequestParams {

    /**
     * Public and final, so callers can also read or change the map directly; nothing is copied on
     * the way in or out.
     */
    public final Map<String, Object> values;

    public ObjectRequestParams(final int capacity) {
        values = new RequestHashMap<>(capacity);
    }

    public ObjectRequestParams() {
        values = new RequestHashMap<>();
    }

    /**
     * A null key or a null value drops the pair silently. A String argument picks this overload,
     * so a null String never reaches the map.
     */
    public ObjectRequestParams put(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
        return this;
    }

    /**
     * Primitive values are stored as text via String.valueOf, e.g. 1.5f becomes "1.5" and true
     * becomes "true"; only the key is checked.
     */
    public ObjectRequestParams put(String key, int value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    public ObjectRequestParams put(String key, float value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    public ObjectRequestParams put(String key, double value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    public ObjectRequestParams put(String key, long value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    public ObjectRequestParams put(String key, boolean value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * Only the key is checked here, so a value cast to Object is stored unconverted, null
     * included.
     */
    public ObjectRequestParams put(String key, Object value) {
        if (key != null) {
            values.put(key, value);
        }
        return this;
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    /**
     * Returns the live map, so later puts show through it.
     */
    public Map<String, Object> getValues() {
        return values;
    }
}
