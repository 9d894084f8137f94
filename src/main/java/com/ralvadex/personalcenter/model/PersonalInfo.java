package com.ralvadex.personalcenter.model;

/**
 * A user's home page: name, avatar, introduction and counts.
 */
public class PersonalInfo {
    public int mediaUid;
    public String showName;
    public String avatarPath;
    public String description;
    public int fansCount;
    public int attentionCount;
}
