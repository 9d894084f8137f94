package com.ralvadex.news.model;

/**
 * One group chat that the user has joined.
 */
public class JoinedGroupChatModel {
    private String groupId;

    public String getGroupId() {
        return groupId;
    }
}
