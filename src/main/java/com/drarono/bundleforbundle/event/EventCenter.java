package com.drarono.bundleforbundle.event;

/**
 * The app's event bus under the name that the bundles post to; see AppEventBus.
 */
public class EventCenter {

    public static AppEventBus getInstance() {
        return AppEventBus.getInstance();
    }
}
