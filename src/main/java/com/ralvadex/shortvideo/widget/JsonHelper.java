/*
 * Holds a single shared Gson instance, created once when the class loads.
 */
package com.ralvadex.shortvideo.widget;

import com.google.gson.Gson;

/**
 * The module's one Gson.
 */
public class JsonHelper {
    private static final Gson PARSER = new Gson();

    public static Gson getParser() {
        return PARSER;
    }
}
