package com.hpplay.sdk.source.browse.api;

/**
 * The outcome of the SDK's authentication with its app key and secret.
 */
public interface BrowseAuthListener {
    void onAuthSuccess(String tuid, String tid);

    void onAuthFailed(int errorCode);
}
