/*
 * Plain data holder that groups a typed, titled list of AutoShowNews items with a link for more.
 */
package com.ralvadex.news.model.autoshowfl;

import com.ralvadex.news.model.autoshow.AutoShowNews;

import java.util.List;

public class AutoShowNewsModel {

    public int type;
    public String title;
    public List<AutoShowNews> list;
    public String moreUrl;

}
