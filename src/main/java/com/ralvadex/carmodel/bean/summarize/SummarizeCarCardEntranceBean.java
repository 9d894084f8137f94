/*
 * Holds one entrance card of the series head as plain fields: integer id, tag and sub-tag, a
 * title, a short and a full content text, a link and the series id. Getters return the fields as
 * set, and nothing is checked or derived.
 */
package com.ralvadex.carmodel.bean.summarize;

/**
 * An entrance card of the series head (loan, purchase): its texts, link and tags.
 */
public class SummarizeCarCardEntranceBean {
    private int id;
    /**
     * Plain ints with no range check; they stay 0 until set.
     */
    private int tag;
    private int subTag;
    private String title;
    private String content;
    /**
     * Held apart from content; neither text is built from the other here.
     */
    private String fullContent;
    private String url;
    private String serialId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getSubTag() {
        return subTag;
    }

    public void setSubTag(int subTag) {
        this.subTag = subTag;
    }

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

    public String getFullContent() {
        return fullContent;
    }

    public void setFullContent(String fullContent) {
        this.fullContent = fullContent;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }
}
