/*
 * Plain holder for an ad ball's image, link and type strings.
 */
package com.ralvadex.news.model;

public class NewsHomeAdBallBean {
    public String image;

    public String url;

    public String type;


}
