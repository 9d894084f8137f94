package com.drarono.viewmodel.user.model;

import java.io.Serializable;

/**
 * A user as the server describes one: id, account name, display name, avatar and badges.
 */
public class User implements Serializable {
    public int uid;
    public String username;
    public String showname;
    public String avatarpath;
    public Roles roles;
    /**
     * How the signed-in user and this one follow each other: 0 not, 1 following.
     */
    public int followType;
    public int fanscount;
}
