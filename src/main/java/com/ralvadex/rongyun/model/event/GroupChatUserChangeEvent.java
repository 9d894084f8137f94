/*
 * Carries a notice string, set by the second constructor or left null by the first.
 */
package com.ralvadex.rongyun.model.event;

public class GroupChatUserChangeEvent {

    public String notice;

    public GroupChatUserChangeEvent() {
    }

    public GroupChatUserChangeEvent(String notice) {
        this.notice = notice;
    }
}
