/*
 * Plain record of a user's display name, avatar path, origin, binding flags, city id and uid.
 */
package com.ralvadex.rongyun.model;

public class UserCenterInfo {

    public String showname;
    public String avatarpath;
    public String userfrom;
    public int bound;
    public int mobilebound;
    public int emailbound;
    public int cityid;
    public long uid;
}
