/*
 * Contract for a tab view that follows pager scrolling. Four callbacks report selection,
 * scrolling, reselection and scroll state, each with the tab count. Four getters expose the
 * content bounds that the indicator line uses.
 */
package com.ralvadex.libcommon.widgets.navigation;

/**
 * tab随页面滑动的状态, 以及tab中内容(文字)的边界, 指示线按内容边界绘制
 */
public interface OnTabScrollListener {
    void onTabSelected(int index, int tabSize);

    void onTabScrolled(int index, int tabSize, float positionOffset, boolean isUpdateCurrentIndex);

    void onTabReselected(int index, int tabSize);

    void onTabScrollStateChanged(int index, int tabSize, float offset, boolean positionUpdated);

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
