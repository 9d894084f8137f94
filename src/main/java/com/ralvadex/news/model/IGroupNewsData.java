/*
 * Supplies the group type used to arrange news and ads together.
 */
package com.ralvadex.news.model;

/**
 * @Desc 用于给新闻，广告排列组合
 */
public interface IGroupNewsData {
    int getViewGroupType();
}
