/*
 * Carries an integer event type and a boolean result as one message.
 */
package com.ralvadex.rongyun.model.event;

public class AppLoginEvent {
    public int eventType;
    public boolean result;
}
