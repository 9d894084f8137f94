package com.drarono.bundleforhost;

import com.drarono.bundleforbundle.event.BundleEvent;

/**
 * The host app's own listener for the events that the bundles post.
 */
public interface HostEventListener {
    void onEvent(BundleEvent event);
}
