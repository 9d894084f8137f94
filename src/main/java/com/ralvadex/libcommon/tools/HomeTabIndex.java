package com.ralvadex.libcommon.tools;

/**
 * 首页tab的位置, 由MainTabController.selectTab传给tab页: the main tab (level1), the tab inside
 * it and that tab's value.
 */
public class HomeTabIndex {
    private final int level1;
    private final String tab;
    private final String value;

    public HomeTabIndex(int level1, String tab, String value) {
        this.level1 = level1;
        this.tab = tab;
        this.value = value;
    }

    public int level1() {
        return level1;
    }

    public String tab() {
        return tab;
    }

    public String getValue() {
        return value;
    }
}
