package com.hpplay.sdk.source;

/**
 * Hands the outcome of the SDK's authentication to the app's side.
 */
public interface AuthAdapter {
    void onAuthSuccess(String tuid, String tid);

    void onAuthFailed(int errorCode);

    abstract class Callback implements AuthAdapter {
    }
}
