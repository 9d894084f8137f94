/*
 * Pairs a list of related videos with an integer collection id; the accessors store and return
 * both as given.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

public class CarVideoCommonBean {
    private List<CarRelatedVideoBean> videos;
    private int collectionId;

    public List<CarRelatedVideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<CarRelatedVideoBean> videos) {
        this.videos = videos;
    }

    public int getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }
}
