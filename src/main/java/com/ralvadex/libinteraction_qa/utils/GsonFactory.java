/*
 * Returns a new Gson with default settings on each call.
 */
package com.ralvadex.libinteraction_qa.utils;

import com.google.gson.Gson;

public class GsonFactory {
    public static Gson createGson() {
        return new Gson();
    }
}
