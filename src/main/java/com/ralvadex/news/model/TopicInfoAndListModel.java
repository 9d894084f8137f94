/*
 * Pairs a topic's header info with the News items listed for it.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * 专题相关model
 */
public class TopicInfoAndListModel {
    public TopicBaseInfoModel topicInfo;
    public List<News> topicList;
}
