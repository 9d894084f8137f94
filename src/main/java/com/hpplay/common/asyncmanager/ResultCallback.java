/*
 * Receives a status code (0, 1 or 2) and the callable's result.
 */
package com.hpplay.common.asyncmanager;

public interface ResultCallback {
    void onResult(int i, Object object);
}
