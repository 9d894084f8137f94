/*
 * Holds the userLove list of DislikeBean entries and nothing else.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * 描述：处理用户的敏感数据
 */
public class UserLoveModel {
    public List<DislikeBean> userLove;
}
