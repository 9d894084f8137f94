package com.drarono.bundleforbundle.event;

/**
 * An app event: its id and its data.
 */
public interface BundleEvent {
    int getEventId();

    String getData();
}
