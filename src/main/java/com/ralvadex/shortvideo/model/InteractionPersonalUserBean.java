/*
 * User with names, uid, avatar path, attention and fan counts, and nested roles and share data.
 * Both nested types are Serializable, so the whole object graph serializes.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;

public class InteractionPersonalUserBean implements Serializable{

    public String username;
    public String showname;
    public int uid;
    public String avatarpath;
    public int attentioncount;
    public int fanscount;

    public InteractionPersonalRolerBean roles;

    public InteractionPersonalShareBean shareData;
}
