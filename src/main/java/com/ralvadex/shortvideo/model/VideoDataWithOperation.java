/*
 * Groups three separately set lists: plain video data, video data with operation slots, and
 * operation entries. The getters return the exact list references passed to the setters, with no
 * copying or merging. Any list left unset is null.
 */
package com.ralvadex.shortvideo.model;

import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.database.model.VideoOperation;

import java.util.List;

/**
 * 视频数据以及运营位
 */

public class VideoDataWithOperation {
    private List<VideoData> list;
    private List<VideoData> listWithOperation;
    private List<VideoOperation> videoHomeStream;

    public List<VideoData> getList() {
        return list;
    }

    public void setList(List<VideoData> list) {
        this.list = list;
    }

    public List<VideoOperation> getVideoHomeStream() {
        return videoHomeStream;
    }

    public void setVideoHomeStream(List<VideoOperation> videoHomeStream) {
        this.videoHomeStream = videoHomeStream;
    }

    public List<VideoData> getListWithOperation() {
        return listWithOperation;
    }

    public void setListWithOperation(List<VideoData> listWithOperation) {
        this.listWithOperation = listWithOperation;
    }
}
