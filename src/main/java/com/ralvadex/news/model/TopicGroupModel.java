/*
 * A News subtype with type 1000 that holds group headers; setGroupList filters the given list
 * before storing it.
 */
package com.ralvadex.news.model;

import java.util.ArrayList;

/**
 * 专题分组头部
 */
public class TopicGroupModel extends News {
    private ArrayList<TopicGroupBean> groupList = new ArrayList<>();

    public TopicGroupModel() {
        this.type = 1000;
    }

    public ArrayList<TopicGroupBean> getGroupList() {
        return groupList;
    }

    /**
     * Builds a new list and drops groupId -1 and any id equal to the last kept one, starting from
     * 1000; for ids -1,2,2,3,2 it keeps 2,3,2, so only consecutive repeats are removed.
     */
    public TopicGroupModel setGroupList(ArrayList<TopicGroupBean> groupList) {
        this.groupList = new ArrayList<>();
        int last = 1000;
        for (TopicGroupBean item : groupList) {
            if (item.groupId == -1 || item.groupId == last) {
                // 不显示 未分组和重复的
                continue;
            }
            this.groupList.add(item);
            last = item.groupId;
        }
        return this;
    }
}
