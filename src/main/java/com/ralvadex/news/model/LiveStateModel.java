package com.ralvadex.news.model;

/**
 * Whether a live show is on, which the home page marks on its refresh header.
 */
public class LiveStateModel {
    private boolean liveTag;

    public boolean isLiveTag() {
        return liveTag;
    }
}
