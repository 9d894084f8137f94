/*
 * Returns a new default Gson instance on every call, with no custom adapters or settings.
 */
package com.ralvadex.interaction_evaluation.utils;

import com.google.gson.Gson;

/**
 * Gson工厂
 */
public class GsonFactory {

    public static Gson createGson(){
        return new Gson();
    }

}
