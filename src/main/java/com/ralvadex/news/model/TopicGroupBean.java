/*
 * Group header entry with a name, an id and a position; each setter returns this so calls can
 * chain, e.g. new TopicGroupBean().setGroupId(3).setPosition(0).
 */
package com.ralvadex.news.model;

/**
 * 专题分组bean
 */
public class TopicGroupBean {
    public String groupName;
    public int groupId;
    public int position;

    public TopicGroupBean setGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    public TopicGroupBean setPosition(int position) {
        this.position = position;
        return this;
    }

    public TopicGroupBean setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }
}
