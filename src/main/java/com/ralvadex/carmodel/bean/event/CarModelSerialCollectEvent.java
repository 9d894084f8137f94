/*
 * Takes an event code and a name once, in the constructor; neither field has a setter, so both
 * stay fixed.
 */
package com.ralvadex.carmodel.bean.event;

public class CarModelSerialCollectEvent {
    private int eventCode;
    private String eventName;

    public CarModelSerialCollectEvent(int eventCode, String eventName) {
        this.eventCode = eventCode;
        this.eventName = eventName;
    }
}
