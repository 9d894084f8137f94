package com.ralvadex.personalcenter.model;

/**
 * A product of the points mall.
 */
public class ProductItem {
    public String title;
    public String image;
    public String url;
}
