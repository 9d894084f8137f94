/*
 * Holds a topic's id and display name.
 */
package com.ralvadex.news.model;

public class NewsTopic {
    public String topicId; //列表数据用 topicName
    public String topicName;
}
