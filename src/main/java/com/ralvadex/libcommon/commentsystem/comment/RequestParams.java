package com.ralvadex.libcommon.commentsystem.comment;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of a request, by name, as the request methods take them.
 */
public class RequestParams {
    private final Map<String, Object> params = new HashMap<>();

    public void put(String key, Object value) {
        params.put(key, value);
    }

    public Map<String, Object> getParamsMap() {
        return params;
    }
}
