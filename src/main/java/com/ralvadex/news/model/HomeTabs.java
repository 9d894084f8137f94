/*
 * Serializable home tab configuration: shown tabs, other tabs, city ids and a cover.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

public class HomeTabs implements Serializable{

    public List<TabBean> tabs;

    public List<TabBean> otherTabs;
    public List<String> cityIds;
    public String cover;

    /**
     * Empty constructor that leaves all four fields null.
     */
    public HomeTabs() {
    }

    public HomeTabs(List<TabBean> tabs, List<TabBean> otherTabs, List<String> cityIds, String cover) {
        this.tabs = tabs;
        this.otherTabs = otherTabs;
        this.cityIds = cityIds;
        this.cover = cover;
    }
}
