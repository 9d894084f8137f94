/*
 * Carries one further page of News items and the id of the tab they belong to.
 */
package com.ralvadex.news.model.event;

import com.ralvadex.news.model.News;

import java.util.List;

public class NextPageEvent {
    public List<News> nextPageList;
    public int tabId;
}
