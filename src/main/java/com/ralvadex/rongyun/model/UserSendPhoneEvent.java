/*
 * Carries one target id, given through the constructor or left null by the empty one.
 */
package com.ralvadex.rongyun.model;

public class UserSendPhoneEvent {

    public UserSendPhoneEvent() {
    }

    public UserSendPhoneEvent(String targetId) {
        mTargetId = targetId;
    }

    public String mTargetId;
}
