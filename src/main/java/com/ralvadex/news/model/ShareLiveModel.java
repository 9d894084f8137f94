/*
 * Holds a single shareUrl string.
 */
package com.ralvadex.news.model;

public class ShareLiveModel {
    public String shareUrl;
}
