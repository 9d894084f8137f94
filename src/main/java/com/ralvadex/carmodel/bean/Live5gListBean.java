/*
 * Holds one live show's id, title and cover image URL as strings; the id is text rather than a
 * number, and every field is null until set.
 */
package com.ralvadex.carmodel.bean;

/**
 * A live show of the 5G list.
 */
public class Live5gListBean {
    private String id;
    private String title;
    private String coverUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
