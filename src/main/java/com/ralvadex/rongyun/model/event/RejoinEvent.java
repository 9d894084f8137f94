/*
 * Carries one target id, set by the second constructor or left null by the first.
 */
package com.ralvadex.rongyun.model.event;

public class RejoinEvent {
    public RejoinEvent() {
    }

    public RejoinEvent(String targetId) {
        mTargetId = targetId;
    }

    public String mTargetId;
}
