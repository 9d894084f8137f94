/*
 * Holds a public, mutable list of News items, with no logic or validation.
 */
package com.ralvadex.news.model.personalcenter;

import com.ralvadex.news.model.News;

import java.util.List;

/**
 * @description:文章收藏，收藏列表数据模型
 */
public class CollectionArticleModel {
    public List<News> news;
}
