/*
 * Declares a single callback through which ad information objects are delivered to a listener.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.AdInfo;

public interface AdListener {
    void onAdEvent(AdInfo adInfo);
}
