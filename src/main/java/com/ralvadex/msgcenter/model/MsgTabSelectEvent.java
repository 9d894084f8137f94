/*
 * Event payload pairing a boolean result with an integer event type.
 */
package com.ralvadex.msgcenter.model;

public class MsgTabSelectEvent {

    public boolean result;
    public int eventType;

}
