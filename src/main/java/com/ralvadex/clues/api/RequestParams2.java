/*
 * Collects request parameters as string pairs in a HashMap, with chainable put overloads that turn
 * numbers and booleans into text for the map-taking CluesApi calls.
 */
package com.ralvadex.clues.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParams2 {
    public final Map<String, String> params;

    /**
     * size only sets the HashMap's initial capacity; the map still grows past it.
     */
    public RequestParams2(int size) {
        params = new HashMap<>(size);
    }

    public RequestParams2() {
        params = new HashMap<>();
    }

    /**
     * A null key or null value is skipped, so put("a", null) leaves any earlier "a" entry in
     * place; a repeated key replaces the old value.
     */
    public RequestParams2 put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * The value is converted with String.valueOf, so 7 becomes "7"; the other overloads give text
     * such as "1.5" or "true".
     */
    public RequestParams2 put(String key, int value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, float value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, double value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, long value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public RequestParams2 put(String key, boolean value) {
        if (key != null) {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public String get(String key) {
        return params.get(key);
    }

    /**
     * Returns the live map rather than a copy, and HashMap iteration order, and so field order, is
     * unspecified.
     */
    public Map<String, String> getParams() {
        return params;
    }
}
