/*
 * Banner record with its own title, scheme, image and id, plus a list of ActivityData tags.
 */
package com.ralvadex.shortvideo.model;

import java.util.List;

public class BannerVideoActivityModel {
    public String title;
    public String urlschema;
    public String image;
    public int id;
    public List<ActivityData> tagslist;
    public int isneedlogin;  //（是否需要用户登陆 0不需要；1需要）
    public int type;  //(头图类型：0：无；1：静态头图；2：动态头图
}
