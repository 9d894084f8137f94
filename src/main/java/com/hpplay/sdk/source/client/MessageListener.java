package com.hpplay.sdk.source.client;

/**
 * Hears the IM server's messages of the id it was registered for.
 */
public class MessageListener {
    public void onMessage(long id, String message) {
    }
}
