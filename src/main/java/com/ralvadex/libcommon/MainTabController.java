/*
 * Contract for a tab that exposes its fragment and accepts a tab selection.
 */
package com.ralvadex.libcommon;

import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.tools.HomeTabIndex;

public interface MainTabController<T extends Fragment> {
    T getTabFragment();
    void selectTab(HomeTabIndex index);
}
