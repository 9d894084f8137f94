/*
 * Serializable linked item: type, id, title and image, plus a price kept as text and an int count.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

public class LinkData implements Serializable{

    public int type;

    public String id;
    public String title;
    public String img;

    /**
     * 价格
     */
    public String price;
    /**
     * 数量
     */
    public int count;
}
