/*
 * Carries one int notifyStatus, set only by the constructor and read back through getNotifyStatus;
 * there is no setter.
 */
package com.ralvadex.carmodel.bean.event;

public class CarmodelCollectEvent {
    private int notifyStatus;

    public CarmodelCollectEvent(int notifyStatus) {
        this.notifyStatus = notifyStatus;
    }

    public int getNotifyStatus() {
        return notifyStatus;
    }
}
