/*
 * Response holder whose only content is a list of News items.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * Tab视频model
 */
public class TabVideoModel {
    public List<News> list;
}
