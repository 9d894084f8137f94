/*
 * Plain holder of a share payload: six String fields, each with a getter that returns exactly what
 * its setter stored, with no checks, copies or derived values. Every field is null until set.
 */
package com.ralvadex.carmodel.bean;

/**
 * What sharing a series or a comparison sends: title, text, web and applet links, cover.
 */
public class ShareBean {
    private String title;
    private String content;
    /**
     * h5Url is a separate field from appletUrl, and setting one leaves the other as it was, so a
     * share with only a web link keeps the applet fields null.
     */
    private String h5Url;
    private String appletId;
    private String appletUrl;
    private String whiteCoverImg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getAppletUrl() {
        return appletUrl;
    }

    public void setAppletUrl(String appletUrl) {
        this.appletUrl = appletUrl;
    }

    public String getWhiteCoverImg() {
        return whiteCoverImg;
    }

    public void setWhiteCoverImg(String whiteCoverImg) {
        this.whiteCoverImg = whiteCoverImg;
    }
}
