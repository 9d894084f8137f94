/*
 * Bundles what a series page shares, the title, text, link and image, as four strings that stay
 * null until their setters run.
 */
package com.ralvadex.carmodel.bean.summarize;

/**
 * What a series page shares: title, text, link and image.
 */
public class SummarizeCommonShareData {
    private String title;
    private String content;
    private String link;
    /**
     * The image as a string, not a loaded picture; nothing here fetches or checks it.
     */
    private String img;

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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
