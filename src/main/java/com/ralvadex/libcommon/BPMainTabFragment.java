/*
 * Main tab fragment that returns itself as its tab fragment and ignores selectTab.
 */
package com.ralvadex.libcommon;

import android.support.v4.app.Fragment;

import com.ralvadex.libcommon.tools.HomeTabIndex;

public class BPMainTabFragment extends BPBaseFragment implements MainTabController{

    @Override
    public Fragment getTabFragment() {
        return getSelf();
    }

    @Override
    public void selectTab(HomeTabIndex tabIndex) {

    }

    public BPMainTabFragment getSelf(){
        return this;
    }
}
