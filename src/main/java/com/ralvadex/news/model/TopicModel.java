/*
 * Pairs a TopicBaseInfoModel header with the topic's list of News data.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * 专题model
 */
public class TopicModel {
    public TopicBaseInfoModel mHeaderModel;
    public List<News> mDataModel;
}
