/*
 * The values an exposure-tracked search item reports: its id, item type, title and ctrgn string.
 */
package com.ralvadex.search.bean;

public interface ExposureItem {
    long getId();

    int getItemType();

    String getTitle();

    String getCtrgn();
}
