/*
 * Callback with a single method; implementers receive the tab position as an int index.
 */
package com.ralvadex.libcommon.widgets.navigation;

/**
 * 在ViewPager切页之前通知将要选中的tab
 */
public interface OnTabPreSelectedListener {
    void onTabPreSelected(int position);
}
