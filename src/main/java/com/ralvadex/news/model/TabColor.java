/*
 * Mutable set of four tab-bar colors: indicator, text, default background and search drawable.
 * TabConfig.handleColor overwrites all four on each instance it is given with fixed resource
 * colors, so values set earlier are replaced.
 */
package com.ralvadex.news.model;

public class TabColor {
    private int tabIndictorColor;
    private int tabTextColor;
    private int defaultBgColor;
    private int searchDrawableColor;

    public int getTabIndictorColor() {
        return tabIndictorColor;
    }

    public void setTabIndictorColor(int tabIndictorColor) {
        this.tabIndictorColor = tabIndictorColor;
    }

    public int getDefaultBgColor() {
        return defaultBgColor;
    }

    public void setDefaultBgColor(int defaultBgColor) {
        this.defaultBgColor = defaultBgColor;
    }

    public int getTabTextColor() {
        return tabTextColor;
    }

    public void setTabTextColor(int tabTextColor) {
        this.tabTextColor = tabTextColor;
    }

    public int getSearchDrawableColor() {
        return searchDrawableColor;
    }

    public void setSearchDrawableColor(int searchDrawableColor) {
        this.searchDrawableColor = searchDrawableColor;
    }
}
