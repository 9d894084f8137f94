package com.drarono.bundleforhost;

import com.drarono.bundleforbundle.event.BundleEvent;

/**
 * Receives the app events on behalf of one bound bundle.
 */
public interface EventReceiver {
    void onEvent(BundleEvent event);
}
