package com.ralvadex.libcommon.net.retrofit2;

/**
 * An error that keeps the JSON text it could not read.
 */
public interface NewsClickListener {
    String getJsonString();
}
