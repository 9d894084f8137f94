/*
 * Hosts a two-tab dealer list: a recommended list and a nearest-first list, each a
 * CarBuyDealerListFragment child stacked in one container and toggled by show/hide transactions
 * when a tab is selected. onLazyLoad must run first: it reads the serial id, finds the views,
 * creates and adds both children, wires their status listeners to showPanel, and only then builds
 * the tabs. Selecting the second tab requires location permission; without it the selection is
 * pushed back to the tab last left, recorded in selectedTabIndex. A page state of 1004, or the
 * matching title being set, forwards a refresh or visibility call to both children.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.LocationCallback;
import presenter2.LocationHelper;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.LocationPermissionChecker;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.TabHelper;
import com.ralvadex.libcommon.tools.ToastUtils;

public class CarmodelIntroduceBuyFragment extends CarModelIntroduceBaseFragment implements TabLayout.OnTabSelectedListener {
    private static final String logTag = "CarmodelIntroduceBuyFra";
    /**
     * Mirrors the last setUserVisibleHint value; tab-click events are reported only while it is
     * true.
     */
    private boolean visibleToUser;
    private TabLayout tabLayout;

    /**
     * Array order fixes tab positions: index 0 pairs with recommendFragment and index 1 with
     * nearbyFragment in onTabSelected.
     */
    private String[] tabTitles = {"推荐", "距离最近"};

    private CarBuyDealerListFragment recommendFragment;
    private CarBuyDealerListFragment nearbyFragment;

    private FrameLayout containerLayout;

    private NestedScrollView introduceBuyScroll;
    private NestedScrollView areaScroll;

    private View mapButton;

    /**
     * Defaults to 0, so a refused first switch to tab 1 falls back to tab 0.
     */
    private int selectedTabIndex;

    private String serialId;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * Stores the serial id and the current primary config under "cityId"; the shown code reads
     * back only "serialId", and the children take the config fresh from AppInfoUtils.
     */
    public static CarmodelIntroduceBuyFragment newInstance(String serialId) {
        CarmodelIntroduceBuyFragment fragment = new CarmodelIntroduceBuyFragment();
        Bundle arguments = new Bundle();
        arguments.putString("serialId", serialId);
        arguments.putString("cityId", AppInfoUtils.getPrimaryConfig());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onRequestSuccess(String s, Object o) {

    }

    @Override
    public void onRequestFail(String s, Throwable e) {

    }

    @Override
    public void onRequestStart(String s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_introduce_buy;
    }

    @Override
    public void onLazyLoad() {
        // getStringArgument yields "" when arguments or the key are missing, so serialId is not
        // null here.
        serialId = getStringArgument("serialId");
        tabLayout = rootView.findViewById(R.id.carmodel_dealer_parent_tablayout);
        containerLayout = rootView.findViewById(R.id.carmodel_dealer_parent_fl_container);
        introduceBuyScroll = rootView.findViewById(R.id.carmodel_dealer_parent_introduce_buy_ns);
        areaScroll = rootView.findViewById(R.id.carmodel_dealer_parent_area_tv_parent);
        mapButton = rootView.findViewById(R.id.carmodel_dealer_parent_iv_map);
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackRefClick("ditu", serialId);
                // The serial id is passed in two argument positions of createIntent.
                startActivity(CarDealerDetailActivity.createIntent(activity, 1, AppInfoUtils.getPrimaryConfig(), serialId, 0, serialId));
            }
        });
        // Children must exist before the tabs are built, because adding the first tab selects it
        // and onTabSelected then shows recommendFragment.
        isUserVisible();
        getPendingIndexes();
    }

    /**
     * True shows the buy scroll view and the map button and hides the area scroll view; false does
     * the reverse, so exactly one of the two scroll views is visible.
     */
    private void showPanel(boolean isShow) {
        introduceBuyScroll.setVisibility(isShow ? View.VISIBLE : View.GONE);
        areaScroll.setVisibility(!isShow ? View.VISIBLE : View.GONE);
        mapButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void isUserVisible() {
        // The null checks keep the same child instances across repeated onLazyLoad calls, and the
        // isAdded checks keep them from being added to the container twice.
        if (recommendFragment == null) {
            recommendFragment = CarBuyDealerListFragment.newInstance(0, serialId, AppInfoUtils.getPrimaryConfig());
        }
        if (nearbyFragment == null) {
            nearbyFragment = CarBuyDealerListFragment.newInstance(1, serialId, AppInfoUtils.getPrimaryConfig());
        }
        if (!recommendFragment.isAdded()) {
            //添加fragment
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.carmodel_dealer_parent_fl_container, recommendFragment)
                    .commit();
        }
        if (!nearbyFragment.isAdded()) {
            //添加fragment
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.carmodel_dealer_parent_fl_container, nearbyFragment)
                    .commit();
        }

        if (recommendFragment != null) {
            // Both children drive the same panel toggle, so whichever reports last decides which
            // scroll view is shown.
            recommendFragment.setStatusListener(isVisible -> showPanel(isVisible));
        }
        if (nearbyFragment != null) {
            nearbyFragment.setStatusListener(isVisible -> showPanel(isVisible));
        }
    }

    public String getStringArgument(String name) {
        Bundle args = getArguments();
        return args != null ? args.getString(name, "") : "";
    }

    private void getPendingIndexes() {
        // Registered before any tab is added so that TabLayout's automatic selection of the first
        // added tab reaches onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        for (int i = 0; i < tabTitles.length; i++) {
            String tabTitle = tabTitles[i];
            if (tabLayout == null) {
                ToastUtils.show("mTabLayout为null");
                return;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            TabHelper.setTabText(tab, tabTitle);
            // Only tab 0 gets TabHelper's selected styling up front; the others start deselected.
            if (i == 0) {
                TabHelper.selectTab(tab);
                TabHelper.setTabSelected(tab, true);
            } else {
                TabHelper.deselectTab(tab);
            }
            tabLayout.addTab(tab);
        }
    }

    @Override
    public void onPageChanged(int state) {
        // Both children reload with the current primary config, whether or not they are on screen.
        if (state == 1004) {
            if (recommendFragment != null) recommendFragment.refreshData(AppInfoUtils.getPrimaryConfig());
            if (nearbyFragment != null) nearbyFragment.refreshData(AppInfoUtils.getPrimaryConfig());
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Two separate transactions; once both run, recommendFragment is visible and
        // nearbyFragment hidden.
        if (position == 0) {
            getChildFragmentManager()
                    .beginTransaction()
                    .show(recommendFragment)
                    .commit();
            getChildFragmentManager()
                    .beginTransaction()
                    .hide(nearbyFragment)
                    .commit();
            recommendFragment.onVisible();
            if (visibleToUser) {
                EventReporter.trackRefClick("tuijian", StringUtils.nullToEmpty(serialId));
            }
        } else if (position == 1) {
            if (visibleToUser) {
                EventReporter.trackRefClick("fujin", StringUtils.nullToEmpty(serialId));
            }
            // Clears the callback on the shared LocationHelper singleton before the permission
            // check.
            LocationHelper.getInstance().setCallback((LocationCallback) null);
            if (!LocationPermissionChecker.hasPermission()) {
                // no permission yet: ask for it and go back to the previously selected tab
                LocationPermissionChecker.requestPermission(activity);
                // selectedTabIndex holds the tab last left, as recorded in onTabUnselected below.
                // Returning here skips TabHelper.selectTab, so tab 1 never stays marked.
                tabLayout.getTabAt(selectedTabIndex).select();
                return;
            } else {
                getChildFragmentManager()
                        .beginTransaction()
                        .hide(recommendFragment)
                        .commit();
                getChildFragmentManager()
                        .beginTransaction()
                        .show(nearbyFragment)
                        .commit();
                nearbyFragment.onVisible();
            }
        }
        // Reached by tab 0, by tab 1 with permission, and by any other position; the
        // permission-refused path has already returned.
        TabHelper.selectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        selectedTabIndex = tab.getPosition();
        // Clears the styling TabHelper.selectTab applied when this tab was chosen.
        TabHelper.deselectTab(tab);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
    }

    @Override
    public String getCurrentTitle() {
        return "CarModel_Dealer";
    }

    @Override
    public void setCurrentTitle(String currentTitle) {
        super.setCurrentTitle(currentTitle);
        // Must match getCurrentTitle's value; on a match both children are told they are visible,
        // including the one currently hidden.
        if ("CarModel_Dealer".equals(currentTitle)) {
            if (recommendFragment != null) {
                recommendFragment.onVisible();
            }
            if (nearbyFragment != null) {
                nearbyFragment.onVisible();
            }
        }
    }
}
