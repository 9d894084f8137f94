package com.ralvadex.news.model;

/**
 * One column entry of the original tab's column row.
 */
public class OriginalColumn implements NewsToolsModel {
    private String title;
    private String image;
    private String url;

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
