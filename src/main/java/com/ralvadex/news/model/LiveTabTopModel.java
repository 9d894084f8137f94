/*
 * Top of the live tab: a focus News list plus recommended users.
 */
package com.ralvadex.news.model;

import java.util.List;

public class LiveTabTopModel {

    public List<News> focusList;
    public List<RecommendUserBean> recommendUserList;
}
