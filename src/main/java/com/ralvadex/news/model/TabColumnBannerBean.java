/*
 * Banner entry with an id, image, urlschema and an int type.
 */
package com.ralvadex.news.model;

public class TabColumnBannerBean {
    public String id;
    public String image;
    public String urlschema;
    public int type;

}
