package com.ralvadex.news.model;

/**
 * A blank row of the video tab that keeps a given height, in pixels, free.
 */
public class VideoPlaceHolderModel extends INewsData {

    private final int height;

    public VideoPlaceHolderModel(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int getViewType() {
        return -1;
    }
}
