package com.ralvadex.libcommon.tools;

/**
 * 首页tab的位置, 由MainTabController.selectTab传给tab页
 */
public class HomeTabIndex {
}
