/*
 * Serializable holder for one page of a video list: the videos, the operation entries, a list that
 * includes operations, a date string, the current page (starting at 1), a topic id and a list type
 * (starting at 1). The lists are stored and returned by reference. They stay null unless a setter
 * or the id constructor fills them.
 */
package com.ralvadex.shortvideo.model;

import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.database.model.VideoOperation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoList implements Serializable {

    private String dateTime;
    private List<VideoData> list;
    private List<VideoOperation> listVideoOperation;
    private List<VideoData> listWithOperation;
    private int currentPage = 1;
    private int topicId;
    private int listType = 1;

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public VideoList() {
    }

    /**
     * Builds placeholder entries that carry only an id and are flagged through setOnlyId(true),
     * keeping the array order; e.g. {7, 9} gives two VideoData with ids 7 and 9. An empty array
     * gives an empty list, and a null array throws NullPointerException at videoIds.length.
     */
    public VideoList(long[] videoIds) {
        list = new ArrayList<>(videoIds.length);
        for (long videoId : videoIds) {
            VideoData videoData = new VideoData();
            videoData.setId(videoId);
            videoData.setOnlyId(true);
            list.add(videoData);
        }
    }

    public List<VideoOperation> getListVideoOperation() {
        return listVideoOperation;
    }

    public void setListVideoOperation(List<VideoOperation> listVideoOperation) {
        this.listVideoOperation = listVideoOperation;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public List<VideoData> getList() {
        return list;
    }

    public void setList(List<VideoData> list) {
        this.list = list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public List<VideoData> getListWithOperation() {
        return listWithOperation;
    }

    public void setListWithOperation(List<VideoData> listWithOperation) {
        this.listWithOperation = listWithOperation;
    }
}
