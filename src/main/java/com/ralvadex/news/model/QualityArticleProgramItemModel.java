/*
 * Holds one program entry: cover, name, update flag, id, item count and type.
 */
package com.ralvadex.news.model;

public class QualityArticleProgramItemModel {
    public String cover;
    public String name;
    public int updateStatus;//1 有更新
    public String id;
    public int itemCount;
    public int type;
}
