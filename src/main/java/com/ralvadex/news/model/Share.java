/*
 * Plain holder of a news item's share fields, such as title, summary, cover and newsId.
 */
package com.ralvadex.news.model;

public class Share {
    public String title;
    public String summary;
    public String remind;
    public String newsId;
    public String cover;
    public String publishTime;
    public String wxNewsPath;
}
