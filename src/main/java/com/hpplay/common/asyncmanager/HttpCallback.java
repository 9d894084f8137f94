/*
 * Receives the HttpParameter after its result fields have been filled in.
 */
package com.hpplay.common.asyncmanager;

public interface HttpCallback {
    void onResult(HttpParameter httpParameter);
}
