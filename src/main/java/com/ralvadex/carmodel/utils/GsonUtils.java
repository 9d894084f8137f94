/*
 * Hands out a new Gson instance on every call; none is shared.
 */
package com.ralvadex.carmodel.utils;

import com.google.gson.Gson;

public class GsonUtils {

    public static Gson getGson(){
        return new Gson();
    }
}
