package com.ralvadex.libcommon.webview;

/**
 * Receives the values that a web page posts to the app through its JS interface.
 */
public interface PostValueListener {
    void onPostValue(String response, String from);
}
