package com.ralvadex.personalcenter.database.model;

/**
 * The user of the personal centre's card: member type and avatar.
 */
public class UserInfo {
    private int memberType;
    private String avatarPath;

    public int getMemberType() {
        return memberType;
    }

    public String getAvatarPath() {
        return avatarPath;
    }
}
