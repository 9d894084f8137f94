/*
 * History video entry: cover urls, publish time as a long, type, title, duration and content id.
 */
package com.ralvadex.news.model;

import java.util.List;

public class HisVideoBean {

    public List<String> cover;
    public long publishTime;
    public int type;
    public String title;
    public int duration;
    public String contentId;
}
