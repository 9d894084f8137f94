/*
 * Pairs a home tab's TabBean with its Fragment. Equality depends only on the TabBean, so two
 * wrappers that hold different fragments still compare equal when their beans do, which lets list
 * lookups such as indexOf find a wrapper by its bean.
 */
package com.ralvadex.news.model;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

public class HomeTabWrapper {
    private TabBean tabBean;
    private Fragment fragment;

    public HomeTabWrapper(TabBean tabBean, Fragment fragment) {
        this.tabBean = tabBean;
        this.fragment = fragment;
    }

    public TabBean getTabBean() {
        return tabBean;
    }

    public void setTabBean(TabBean tabBean) {
        this.tabBean = tabBean;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Delegates to TabBean.equals, so wrappers around equal beans but different fragments return
     * true; null and any non-wrapper give false.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof HomeTabWrapper) {
            HomeTabWrapper tabWrapper = (HomeTabWrapper) obj;
            // A null tabBean on either side gives false unless both are the same wrapper.
            if (tabWrapper.getTabBean() == null || this.getTabBean() == null) {
                return false;
            }
            return tabWrapper.getTabBean().equals(this.getTabBean());
        }
        return false;
    }
}
