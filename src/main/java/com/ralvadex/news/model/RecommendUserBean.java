/*
 * Adds a follow state, column id and URL to the fields inherited from UserInfo.
 */
package com.ralvadex.news.model;

public class RecommendUserBean extends UserInfo {
    public int followtype;//0:未关注,1:已关注,2:相互关注
    public String columnId;
    public String url;
}
