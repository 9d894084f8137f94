package com.hpplay.sdk.source;

import com.hpplay.sdk.source.browse.api.AdInfo;

/**
 * Hands ads that the device asks for to the app's side.
 */
public interface AdAdapter {
    void onAdEvent(AdInfo info);

    abstract class Callback implements AdAdapter {
    }
}
