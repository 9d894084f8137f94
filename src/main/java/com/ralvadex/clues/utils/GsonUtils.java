/*
 * Returns a new Gson with default settings on every call.
 */
package com.ralvadex.clues.utils;

import com.google.gson.Gson;

public class GsonUtils {
    public static Gson createGson() {
        return new Gson();
    }
}
