/*
 * Hosts two dealer lists in a pager, switched by a two-title tab indicator. setParams stores the
 * ids and rebuilds both AskPriceDealerSelectListView pages and a fresh adapter. The tab indicator
 * and the pager keep each other in step through onTabSelected and onPageSelected. Choosing the
 * second tab first checks location services and falls back to the first tab if they are off.
 * Callers push vendor data with setFirstListData or setSecondListData and read the current page's
 * selection with getDealerSelect.
 */
package com.ralvadex.clues.widget;

import presenter2.LocationCallback;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.GetVendorListBean;
import com.ralvadex.clues.utils.LocationHelper;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 询价-经销商筛选列表
 */
public class AskPriceDealerContent extends FrameLayout implements ViewPager.OnPageChangeListener, OnTabSelectedListener {
    private View mainView;
    private CarModelNotDragViewPager viewPager;
    /**
     * Pages in tab order, so an index here equals both the tab position and the pager item.
     */
    private List<AskPriceDealerSelectListView> selectListViews = new ArrayList<>();
    private BpTabIndicator tabIndicator;
    private String brandId = "";
    private String cityId = "";
    private String pageId = "";
    private String seriesId = "";

    public AskPriceDealerContent(@NonNull Context context) {
        super(context);
    }

    public AskPriceDealerContent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AskPriceDealerContent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View getMainView() {
        if (mainView == null) {
            // View.inflate with this as root attaches the layout to this view and returns this
            // view.
            mainView = inflate(getContext(), R.layout.clues_view_ask_price_dealer_content, this);
        }
        return mainView;
    }

    public CarModelNotDragViewPager getViewPager() {
        if (viewPager == null) {
            viewPager = getMainView().findViewById(R.id.clues_viewpager);
            // The offscreen limit of 3 exceeds the two pages, so neither page is destroyed while
            // switching.
            viewPager.setNoScroll(true);
            viewPager.addOnPageChangeListener(this);
            viewPager.setOffscreenPageLimit(3);
        }
        return viewPager;
    }

    public BpTabIndicator getTabLayout() {
        if (tabIndicator == null) {
            tabIndicator = getMainView().findViewById(R.id.clues_tablayout);
            // Lazily created like the pager; the first access registers this view as the tab
            // listener.
            tabIndicator.setOnTabSelectedListener(this);
        }
        return tabIndicator;
    }

    public void setParams(String brandId, String cityId, String pageId, String seriesId) {
        this.brandId = brandId;
        this.cityId = cityId;
        this.pageId = pageId;
        this.seriesId = seriesId;
        // Each call rebuilds the pages, so any earlier selections and data are dropped.
        setupTabs();
    }

    private void setupTabs() {
        // Clearing first stops repeated setParams calls from piling up more than two pages.
        selectListViews.clear();
        AskPriceDealerSelectListView dealerListFirst = new AskPriceDealerSelectListView(getContext());
        dealerListFirst.initData(brandId, seriesId, cityId, 0, pageId, 3);
        AskPriceDealerSelectListView dealerListSecond = new AskPriceDealerSelectListView(getContext());
        // The fourth argument is the page's type: 0 for the first tab and 1 for the second.
        dealerListSecond.initData(brandId, seriesId, cityId, 1, pageId, 3);
        selectListViews.add(dealerListFirst);
        selectListViews.add(dealerListSecond);
        getTabLayout().setTitles("默认", "距离最近");
        DealerPagerAdapter adapter = new DealerPagerAdapter();
        // The adapter is set only after both pages are added, because its count is read from
        // selectListViews.
        getViewPager().setAdapter(adapter);
        getTabLayout().setSelection(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors pager changes back onto the tab indicator.
        getTabLayout().setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(int pos) {
        // Ignores a tab position at or past the adapter's page count, for example any tab before
        // setParams has run.
        if (getViewPager().getAdapter() != null && getViewPager().getAdapter().getCount() > pos) {
            if (pos != 0 && pos == 1) {
                // Clears the callback on the presenter2 LocationHelper singleton before the
                // location check.
                presenter2.LocationHelper.getInstance().setCallback((LocationCallback) null);
                // When location is off, a location dialog is shown and the tab reverts to 0; the
                // pager stays where it was.
                if (!LocationHelper.isLocationEnabled()) {
                    LocationHelper.showLocationDialog(getContext());
                    getTabLayout().setSelection(0);
                    return;
                }
            }
            getViewPager().setCurrentItem(pos);
        }
    }

    public void setFirstListData(List<GetVendorListBean> datas) {
        // A size of exactly 2 means setParams has built the pages; before that, the data is
        // ignored.
        if (selectListViews.size() == 2) {
            selectListViews.get(0).setVendorData(datas);
        }
    }

    public void setSecondListData(List<GetVendorListBean> datas) {
        if (selectListViews.size() == 2) {
            selectListViews.get(1).setVendorData(datas);
        }
    }

    public List<GetVendorListBean> getDealerSelect() {
        int currentPos = getViewPager().getCurrentItem();
        // With no pages built, an empty new list is returned instead of indexing past the end.
        if (selectListViews.size() > currentPos) {
            return selectListViews.get(currentPos).getSelectedList();
        }
        return new ArrayList<>();
    }

    class DealerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return selectListViews == null ? 0 : selectListViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can have only one parent, so it is detached first; removeAllViews clears
            // every child of that former parent.
            ViewGroup parent = (ViewGroup) selectListViews.get(position).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(selectListViews.get(position));
            return selectListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the page view itself, so identity comparison is enough.
            return view == object;
        }
    }
}
