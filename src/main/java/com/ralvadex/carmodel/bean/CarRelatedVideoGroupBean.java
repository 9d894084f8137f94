package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * A collection of videos of a series, headed by its first video.
 */
public class CarRelatedVideoGroupBean extends CarRelatedVideoBean {
    private List<CarRelatedVideoBean> videos;

    public List<CarRelatedVideoBean> getVideos() {
        return videos;
    }

    public void setVideos(List<CarRelatedVideoBean> videos) {
        this.videos = videos;
    }
}
