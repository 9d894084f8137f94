/*
 * Carries one target id, set by the second constructor or left null by the first.
 */
package com.ralvadex.rongyun.model.event;

public class ConversationEvent {

    public ConversationEvent() {
    }

    public ConversationEvent(String targetId) {
        mTargetId = targetId;
    }

    public String mTargetId;

}
