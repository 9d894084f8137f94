/*
 * Holds an event code annotated with EventBean.EventCode, set in the constructor and changeable
 * through the setter, plus a public extraCode that defaults to 0.
 */
package com.ralvadex.search.utils;

public class EventInfo {

    @EventBean.EventCode
    private int eventCode;

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public int extraCode;

    @EventBean.EventCode
    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(@EventBean.EventCode int eventCode) {
        this.eventCode = eventCode;
    }

    public EventInfo(@EventBean.EventCode int eventCode) {
        this.eventCode = eventCode;
    }
}
