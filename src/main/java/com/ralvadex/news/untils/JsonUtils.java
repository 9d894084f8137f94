/*
 * Parses JSON text into the given class with a new Gson on each call.
 */
package com.ralvadex.news.untils;

import com.google.gson.Gson;

public class JsonUtils {
    public static <T> T fromJson(String node,Class<T> tClass) {
        return new Gson().fromJson(node, tClass);
    }

}
