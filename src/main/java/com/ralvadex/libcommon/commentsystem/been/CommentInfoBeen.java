package com.ralvadex.libcommon.commentsystem.been;

/**
 * What the host page tells CommentFragment about its content and author.
 */
public class CommentInfoBeen {

    public int uid;
    public String userName;
    public String avatarpath;
    /**
     * 1 yellow, 2 blue, 3 author badge; anything else none.
     */
    public int showVip;
    public int technician;
    public int masterbrandid;
    public String serialName;
    /**
     * "1" followed, anything else not.
     */
    public String followType;
    public String title;
    public int postCount;
    public int ding;
    public boolean isDing;
    public boolean isCollect;
}
