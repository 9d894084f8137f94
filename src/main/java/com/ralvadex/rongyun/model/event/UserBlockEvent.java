/*
 * Carries a target id and whether it is blocked; its only constructor requires both values.
 */
package com.ralvadex.rongyun.model.event;

public class UserBlockEvent {

    public UserBlockEvent(String targetIdToSet, boolean isBlocked) {
        targetId = targetIdToSet;
        this.isBlocked = isBlocked;
    }

    public String targetId;
    public boolean isBlocked;
}
