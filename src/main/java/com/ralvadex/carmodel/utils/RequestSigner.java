package com.ralvadex.carmodel.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * The cache key of a request: its url and its parameters sorted by name, so the same request
 * always gets the same key, whatever order its parameters were put in.
 */
public class RequestSigner {

    public static String sign(String url, Map<String, String> params) {
        StringBuilder key = new StringBuilder(url == null ? "" : url);
        if (params != null && !params.isEmpty()) {
            char separator = '?';
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                key.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
                separator = '&';
            }
        }
        return key.toString();
    }

    public static String sign(String url, RequestParams2 params) {
        return sign(url, params == null ? null : params.getValues());
    }

    public static String signMap(String url, Map<String, String> params) {
        return sign(url, params);
    }

    public static String buildCacheKey(String url, Map<String, String> params) {
        return sign(url, params);
    }

    public static String buildCacheKey(String url, RequestParams2 params) {
        return sign(url, params);
    }

    public static String generateCacheKey(String url, RequestParams2 params) {
        return sign(url, params);
    }
}
