/*
 * One fan or followed user: avatar, bigVType, car logo, name, id, attention type, and fan and
 * following counts.
 */
package com.ralvadex.news.model;

public class FansAndFollow {

    public String avatarPath;
    public int bigVType;
    public String identityCarLogo;
    public String showName;
    public int userId;
    public int attentionType;
    public int fansCount;
    public int attentionCount;
}
