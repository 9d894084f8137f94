/*
 * Pairs a category title with an int index and a selection flag for the category jump list.
 */
package com.ralvadex.carmodel.bean.param;

/**
 * A category of the parameter table, for the category jump list.
 */
public class CatoryBean {
    private String title;
    private int index;
    /**
     * Starts false; setSelect changes only this bean, so clearing the flag on other categories is
     * left to the caller.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
