/*
 * Supplies a new default Gson instance on every call.
 */
package com.ralvadex.search.utils;

import com.google.gson.Gson;

public class GsonFactory {

    public static Gson createGson() {
        return new Gson();
    }
}
