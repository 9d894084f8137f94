package com.hpplay.sdk.source;

/**
 * Hands the SDK's result codes with their text (the log and error lines of setCodeCallback) to
 * the app's side.
 */
public interface SdkCallbacks {
    void onError(int type, String message);

    abstract class ErrorListener implements SdkCallbacks {
    }
}
