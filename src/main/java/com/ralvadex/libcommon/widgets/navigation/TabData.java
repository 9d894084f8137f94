/*
 * Two getters that a tab source implements; both return String values.
 */
package com.ralvadex.libcommon.widgets.navigation;

/**
 * 一个tab的数据: 名字和图片地址
 */
public interface TabData {
    String getTabName();

    String getImgUrl();
}
