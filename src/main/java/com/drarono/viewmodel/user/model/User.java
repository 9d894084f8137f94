package com.drarono.viewmodel.user.model;

/**
 * A user as the server describes one: id, account name, display name and avatar.
 */
public class User {
    public int uid;
    public String username;
    public String showname;
    public String avatarpath;
}
