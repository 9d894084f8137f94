package com.drarono.bundleforbundle.event;

/**
 * Hears the app events posted on AppEventBus (an event id and its data).
 */
public interface BundleEventListener {
    void onEvent(int eventId, String data);
}
