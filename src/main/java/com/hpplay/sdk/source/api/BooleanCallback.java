/*
 * Declares a one-method callback that reports a boolean result to whoever registered it.
 */
package com.hpplay.sdk.source.api;

public interface BooleanCallback {
    void onResult(boolean result);
}
