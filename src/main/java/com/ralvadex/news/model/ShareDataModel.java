/*
 * Holds a single shareUrl string.
 */
package com.ralvadex.news.model;

public class ShareDataModel  {

    public String shareUrl;

}
