/*
 * Holds request parameters as String-to-String pairs in a RequestHashMap, filled by chained put
 * calls that return this. getValues and build both return the same live map. There is no Object
 * overload, so every value is text by the time it is stored.
 */
package com.ralvadex.carmodel.utils;

import com.ralvadex.carmodel.widget.structure.RequestHashMap;

import java.util.Map;

/**
 * 网络请求的参数
 */
public class RequestParams2 {
    /**
     * The car id key, as presenter2.RequestParams2 names it.
     */
    public static final String trimIdCamel = presenter2.RequestParams2.trimIdCamel;

    /**
     * Public and final, so callers may read or change it directly; every accessor returns this
     * same instance.
     */
    public final Map<String, String> values;

    public RequestParams2(final int capacity) {
        values = new RequestHashMap<String, String>(capacity);
    }

    public RequestParams2() {
        values = new RequestHashMap<String, String>();
    }

    /**
     * A null key or a null value skips the pair silently and leaves any earlier value for that key
     * in place.
     */
    public RequestParams2 put(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
        return this;
    }

    /**
     * Primitives become text via String.valueOf, e.g. 7L gives "7" and 2.5 gives "2.5"; only the
     * key is null-checked.
     */
    public RequestParams2 put(String key, int value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, float value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, double value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, long value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, boolean value) {
        if (key != null) {
            values.put(key, String.valueOf(value));
        }
        return this;
    }

    /**
     * Reads straight from the live map, so it sees every put made so far.
     */
    public String getValue(String key) {
        return values.get(key);
    }

    public Map<String, String> getValues() {
        return values;
    }

    /**
     * The finished parameters, the same live map as getValues.
     */
    public Map<String, String> build() {
        return values;
    }
}
