/*
 * Response shape pairing a car model list with a news list.
 */
package com.ralvadex.news.model;

import java.util.List;

public class NewsSimpleListModel {
    public List<NewsCarModel> carModeList;
    public List<News> news;
}
