/*
 * Holds a recommended user's id, avatar, name, description, auth status and follow state.
 */
package com.ralvadex.news.model;

public class RecommendUser {
    public int uid;
    public String avatarPath;
    public String showName;
    public String desc;//易车号描述
    public int authstatus;
    public int followType; //// 0-未关注<br>1-已关注<br>2-互相关注
}
