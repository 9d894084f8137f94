/*
 * Response shape bundling car models, news, a liked list, recommended users and a nested block of
 * followed users.
 */
package com.ralvadex.news.model;

import java.util.List;

public class NewsModel {
    public List<NewsCarModel> carModeList;
    public List<News> news;
    public List<News> likeList;
    public List<RecommendUser> recomUser;
    public AttentionModel friendAttention;
    public static class AttentionModel{
        public int hasValue;//1 表示有版块
        public List<RecommendUser> list;
    }
}
