package com.drarono.bundleforbundle.event;

/**
 * The app's event bus under the name that LibCommonInit uses; see AppEventBus.
 */
public class EventDispatcher {

    public static AppEventBus getInstance() {
        return AppEventBus.getInstance();
    }
}
