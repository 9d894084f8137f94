/*
 * Banner entry with id, title, image and link URL, serializable through its base class.
 */
package com.ralvadex.carmodel.bean;

public class CarSelectBannerBean  extends CarSelectBaseBean{
    public int id;
    public String title;
    public String image;
    public String url;
}
