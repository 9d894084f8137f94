package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Hands the service's connection states and errors (ConnectListener's codes) to the app's side.
 */
public interface PlayListenerAdapter {
    void onStateChanged(LelinkServiceInfo info, int state);

    void onErrorCode(LelinkServiceInfo info, int what, int extra);

    abstract class Callback implements PlayListenerAdapter {
    }
}
