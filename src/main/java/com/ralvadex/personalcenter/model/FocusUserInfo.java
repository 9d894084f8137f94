package com.ralvadex.personalcenter.model;

/**
 * Whether the user follows another user (followType), by the other's id.
 */
public class FocusUserInfo {
    public int uid;
    public int followType;
}
