/*
 * Callback that receives the position of the newly selected tab.
 */
package com.ralvadex.libcommon.widgets.navigation;

public interface OnTabSelectedListener {
    public void onTabSelected(int i);
}
