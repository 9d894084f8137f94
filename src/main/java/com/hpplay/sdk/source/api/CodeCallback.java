/*
 * Declares a callback that delivers an integer code together with a string result.
 */
package com.hpplay.sdk.source.api;

public interface CodeCallback {
    void onResult(int code, String result);
}
