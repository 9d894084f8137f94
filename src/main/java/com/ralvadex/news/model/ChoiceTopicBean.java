/*
 * A read-only topic entry for the home feed's topic block, holding an id, name, cover and pv as
 * strings, whose fixed view type 1015 picks the row that draws it.
 */
package com.ralvadex.news.model;

/**
 * One chosen topic of the home feed's topic block.
 */
public class ChoiceTopicBean extends INewsData {
    private String id;
    private String name;
    private String cover;
    private String pv;

    /**
     * NewsItemView.TYPE_CHOICE_TOPIC.
     */
    @Override
    public int getViewType() {
        return 1015;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }

    public String getPv() {
        return pv;
    }
}
