package com.ralvadex.personalcenter.model;

/**
 * The text to share when inviting a friend.
 */
public class InviteFriendInfo {
    private String shareText;

    public String getShareText() {
        return shareText;
    }
}
