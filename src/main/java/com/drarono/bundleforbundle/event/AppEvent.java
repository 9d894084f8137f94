package com.drarono.bundleforbundle.event;

/**
 * An app event as the bundles receive it, read by its code and data.
 */
public abstract class AppEvent implements BundleEvent {

    public int getEventCode() {
        return getEventId();
    }

    public String getEventData() {
        return getData();
    }

    private boolean consumed;

    public int getCode() {
        return getEventId();
    }

    /**
     * Marks the event as taken by the bundle that received it.
     */
    public void consume() {
        consumed = true;
    }
}
