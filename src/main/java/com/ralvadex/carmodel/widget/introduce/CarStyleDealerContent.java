/*
 * Hosts the tabbed lower section of a car model page: a TabLayout kept in step with a ViewPager of
 * fragments built by IntroduceTabFactory. setup must be called first. It stores the header pager
 * and the map-icon listener, rebuilds the tab list, sets the pager adapter and recreates the tabs
 * with the starting one selected. Selecting a tab reports a click event, switches the pager and
 * resets the chosen fragment. It also passes that tab's type to every fragment and points the
 * HeaderViewPager at the chosen fragment's scrollable view. When the pager changes page, the
 * matching tab is selected. The third tab needs location permission; without it, the previous tab
 * is selected again.
 */
package com.ralvadex.carmodel.widget.introduce;

import presenter2.LocationCallback;
import presenter2.LocationHelper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.LocationPermissionChecker;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceBaseFragment;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.TabHelper;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderContainer;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车款详情下方布局集合（卖家信息列表等）
 */
public class CarStyleDealerContent extends FrameLayout
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    private View mainView;
    private RelativeLayout tabLayoutContainer;
    private TextView otherAreaTip;
    private CarModelNotDragViewPager viewPager;// 不可拖动的viewpager
    private TabLayout tabLayout;
    // 切换Tab相关
    private int selectedTab = 0;

    IntroduceTabFactory tabHelper = new IntroduceTabFactory();
    /**
     * The order of these items matches both the tab positions and the pager pages; setup clears
     * and refills the list.
     */
    private List<IntroduceTabItem> fragmentInfos = new ArrayList<>();// tab的集合

    private HeaderViewPager headerViewPager;
    private View.OnClickListener mapIconListener;


    public CarStyleDealerContent(@NonNull Context context) {
        super(context);
    }

    public CarStyleDealerContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CarStyleDealerContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public List<IntroduceTabItem> getFragmentInfoList() {
        return fragmentInfos;
    }

    public void setup(String tabName, String serialId, int startIndex, HeaderViewPager headerViewPager,
                      FragmentManager fragmentManager, View.OnClickListener mapIconListener) {

        this.headerViewPager = headerViewPager;
        // Stored before any view lookup in this method, because getMainView attaches the map icon
        // listener only when it first inflates the layout.
        this.mapIconListener = mapIconListener;
        getFragmentInfoList().clear();
        getFragmentInfoList().addAll(tabHelper.buildHeadTabs(serialId, tabName));
        // getTabLayout and getViewPager both go through getMainView, so this is where inflation
        // happens on the first setup.
        setupTabs(startIndex, headerViewPager, getTabLayout(), getViewPager(), fragmentManager);
    }

    private View getMainView() {
        if (mainView == null) {
            mainView = inflate(getContext(), R.layout.carmodel_view_car_style_detail_center_content, this);
            if (mapIconListener != null) {
                mainView.findViewById(R.id.carmodel_map_icon).setOnClickListener(mapIconListener);
            }
        }
        return mainView;
    }

    private TabLayout getTabLayout() {
        if (tabLayout == null) {
            tabLayout = (TabLayout) getMainView().findViewById(R.id.carmodel_tablayout);
            tabLayout.setOnTabSelectedListener(this);
        }
        return tabLayout;
    }

    private RelativeLayout getTabLayoutContent() {
        if (tabLayoutContainer == null) {
            tabLayoutContainer = (RelativeLayout) getMainView().findViewById(R.id.carmodel_rl_sale_tab_container);
        }
        return tabLayoutContainer;
    }

    private TextView getOtherAreaTip() {
        if (otherAreaTip == null) {
            otherAreaTip = (TextView) getMainView().findViewById(R.id.carmodel_tv_other_area_tip);
        }
        return otherAreaTip;
    }

    private CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = (CarModelNotDragViewPager) getMainView().findViewById(R.id.carmodel_viewpager);
            // Starts swipeable; setTabLayoutVisible later locks or unlocks swiping.
            viewPager.setOffscreenPageLimit(IntroduceTabFactory.defaultLimit);
            viewPager.setNoScroll(false);
            viewPager.addOnPageChangeListener(this);// ViewPager选中了某一页之后，选中的那页要选中Tab
        }
        return viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();// 位置
        // Ignores positions that have no page, e.g. before an adapter is set.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount() > position) {
            if (position == 0) {
                EventReporter.trackClick("tabtuijian");
            } else if (position == 1) {
                EventReporter.trackClick("tabjiage");
            } else if (position == 2) {
                EventReporter.trackClick("tabjuli");
                LocationHelper.getInstance().setCallback((LocationCallback) null);
                // Without permission it asks for it and selects selectedTab again. That selection
                // re-enters onTabSelected for the earlier tab, which re-runs its tracking and
                // switching; the return then skips the pager switch for the third tab.
                if (!LocationPermissionChecker.isGranted()) {
                    LocationPermissionChecker.request(getContext());
                    // 切回上一个选中的tab
                    getTabLayout().getTabAt(selectedTab).select();
                    return;
                }
            }

            TabHelper.selectTab(tab);

            // The pager is switched first, so onPageSelected finds this tab already selected and
            // does not select it again.
            getViewPager().setCurrentItem(position);
            onFragmentSelected(position);
            if (headerViewPager != null) {
                // The header pager is given null when the chosen fragment is not a
                // ScrollableContainer.
                headerViewPager.setCurrentScrollableContainer(getScrollableContainer(position));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            selectedTab = tab.getPosition();
        }
        TabHelper.deselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // A tab is selected only when it differs from the current selection and exists, so a page
        // change started by onTabSelected does not loop back.
        if (getTabLayout().getSelectedTabPosition() != position && getTabLayout().getTabCount() > position) {
            getTabLayout().getTabAt(position).select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setupTabs(int selectedPosition, HeaderViewPager scrollableLayout,
                           TabLayout mTabLayout, ViewPager viewPager, FragmentManager fragmentManager) {
        if (getFragmentInfoList().size() > 0) {
            // An index at or past the list size becomes 0, e.g. a start index of 5 with three tabs
            // opens the first tab.
            selectedPosition = clampIndex(selectedPosition);// 校验索引位置
            tabHelper.activateTab(selectedPosition, getFragmentInfoList());
            // The adapter is set before the tabs are added, so the guard in onTabSelected already
            // sees a page count when adding fires a selection.
            viewPager.setAdapter(new IntroduceFragmentPagerAdapter(fragmentManager, getFragmentInfoList()));
            List<String> titles = tabHelper.extractTitles(getFragmentInfoList());// 标题集合
            // Clearing the old tabs lets setup run again without duplicating tabs.
            mTabLayout.removeAllTabs();
            addTabs(mTabLayout, titles.toArray(new String[titles.size()]), selectedPosition);
        }
    }

    private void addTabs(TabLayout mTabLayout, String[] titles, int selectedPosition) {
        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            if (mTabLayout == null) {
                ToastUtils.show("mTabLayout为null");
                return;
            }
            TabLayout.Tab tab = mTabLayout.newTab();
            TabHelper.setTabText(tab, title);
            // Styles each tab through TabHelper by whether it is the start tab. TabLayout
            // auto-selects the first tab added to an empty layout, so the final select moves the
            // selection to the start tab and syncs the pager through onTabSelected.
            if (i == selectedPosition) {
                TabHelper.selectTab(tab);
            } else {
                TabHelper.deselectTab(tab);
            }
            mTabLayout.addTab(tab);
        }
        mTabLayout.getTabAt(selectedPosition).select();
    }

    private int clampIndex(int selectedPosition) {
        if (selectedPosition < getFragmentInfoList().size()) {
            return selectedPosition;
        } else {
            return 0;
        }
    }

    /**
     * 切换fragment回调
     */
    public void onFragmentSelected(int position) {
        if (getFragmentInfoList().size() > position) {
            IntroduceTabItem fragmentInfo = getFragmentInfoList().get(position);
            String tabType = fragmentInfo.getType();
            // Only the chosen fragment is reset; then every fragment, including the chosen one,
            // gets the chosen tab's type as both its current and its default title.
            fragmentInfo.getFragment().onReset();
            for (int i = 0; i < getFragmentInfoList().size(); i++) {
                IntroduceTabItem fi = getFragmentInfoList().get(i);
                fi.getFragment().setCurrentTitle(tabType);
                fi.getFragment().setDefaultTitle(tabType);
            }
        }
    }

    public HeaderContainer.ScrollableContainer getScrollableContainer(int position) {
        if (getFragmentInfoList().size() > position) {
            IntroduceTabItem fragmentInfo = getFragmentInfoList().get(position);
            CarModelIntroduceBaseFragment fragment = fragmentInfo.getFragment();
            // Fragments that are null or not ScrollableContainer implementations return null, and
            // so do out-of-range positions.
            if (fragment != null && fragment instanceof HeaderContainer.ScrollableContainer) {
                return (HeaderContainer.ScrollableContainer) fragment;
            }
        }
        return null;
    }

    /**
     * 设置列表滑动偏移量
     */
    public void setFragmentOffset(int offset) {
        if (getFragmentInfoList().size() > 0) {
            // Every tab's scrollable view is scrolled to the same vertical offset, with x kept at
            // 0; tabs without a container or view are skipped.
            for (int i = 0; i < getFragmentInfoList().size(); i++) {
                HeaderContainer.ScrollableContainer container = getScrollableContainer(i);
                if (container != null && container.getScrollableView() != null) {
                    container.getScrollableView().scrollTo(0, offset);
                }
            }
        }
    }

    /**
     * 设置Tab容器是否可见
     */
    public void setTabLayoutVisible(boolean visible) {
        // Visible shows the tabs, hides the other-area tip and allows swiping; hidden does the
        // reverse and locks the pager.
        getTabLayoutContent().setVisibility(visible ? VISIBLE : GONE);
        getOtherAreaTip().setVisibility(visible ? GONE : VISIBLE);
        getViewPager().setNoScroll(!visible);
    }
}
