/*
 * Holds tab labels and the index of the checked tab.
 */
package com.ralvadex.search.bean;

public class SearchStyleTabBean {
    public int checkedTab;
    public String[] tabs;
}
