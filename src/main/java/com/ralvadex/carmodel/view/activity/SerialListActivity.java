/*
 * Shows a brand's car series in two tabs, on sale and unsold or stopped, each backed by a series
 * list fragment in a view pager. The tabs and the pager are kept in step in both directions: a tab
 * selection moves the pager, and a page change updates the tab selection. The saleState extra
 * chooses the starting tab, and masterId, masterName and entrance are passed to both fragments.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.SerialListPresenter2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.SerialListViewPagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.fragment.SerialListFragment;
import com.ralvadex.carmodel.widget.SuperViewPager;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;
import com.sudi.route.annotation.IntentParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SerialListActivity extends BaseCarModelActivity implements ViewPager.OnPageChangeListener, OnTabSelectedListener {
    @BindView(R2.id.carmodel_view_pager)
    SuperViewPager mViewPager;

    @BindView(R2.id.carmodel_tab_indicator)
    BpTabIndicator mTabs;

    /**
     * These fields are filled from the intent extras of the same keys before onCreate reads them.
     */
    @IntentParam("masterId")
    String masterId;

    @IntentParam("masterName")
    String masterName;

    @IntentParam("en")
    int entrance;

    @IntentParam("saleState")
    int saleState;


    private List<Fragment> fragments;
    private SerialListFragment onSaleFragment;
    private SerialListFragment unsoldFragment;

    /**
     * createPresenter and getPresenter each build a new presenter on every call, so two calls
     * return two separate instances.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_serial_list);
        HashMap<String, Object> params = new HashMap<>();
        // The brand id is cached as the tracking pid before the views are bound.
        params.put("pid", masterId);
        params.put("dtype", "brand");
        Eventor.cachePageParams(params);
        // Binding follows setContentView because the lookups need the inflated layout. The
        // returned Unbinder is not kept, so onDestroy does no unbinding.
        ButterKnife.bind(this);
        initTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This intent has no saleState extra, so the field stays 0 and the first tab opens.
     */
    public static Intent createIntent(Context context,String masterId, String masterName, int en){
        Intent intent = new Intent(context, SerialListActivity.class);
        intent.putExtra("masterId", masterId);
        intent.putExtra("masterName", masterName);
        intent.putExtra("en", en);
        return intent;
    }

    public static Intent createIntentWithSaleState(Context context,String masterId, String masterName, int saleState, int en){
        Intent intent = new Intent(context, SerialListActivity.class);
        intent.putExtra("masterId", masterId);
        intent.putExtra("masterName", masterName);
        intent.putExtra("saleState", saleState);
        intent.putExtra("en", en);
        return intent;
    }

    //-----------------------------Tabs
    private void initTabs() {
        // The tab titles are set in the same order as the fragments list, so tab index 0 is the
        // on-sale page and index 1 is the unsold page.
        mTabs.setViewPager(mViewPager);
        mTabs.setTitles("在售", "未售/停售");
        mTabs.setOnTabSelectedListener(this);
        initViewPager();
        // Only saleState 2 or 4 opens the second tab. For example, 4 selects index 1, while 0, 1,
        // 3 or a missing extra selects index 0.
        int saleState = this.saleState;
        if (saleState == 2 || saleState == 4) {
            mTabs.setSelection(1);
        } else {
            mTabs.setSelection(0);
        }
    }

    private void initViewPager() {
        // With only two pages, a limit of 3 keeps both fragments alive while the user switches
        // between them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(this);
        fragments = new ArrayList<>();
        onSaleFragment = SerialListFragment.newInstance(masterId, masterName, entrance, 9);
        unsoldFragment = SerialListFragment.newInstance(masterId, masterName, entrance, 6);
        // Only the unsold fragment gets view type 1; the on-sale fragment keeps its default.
        unsoldFragment.setViewType(1);
        fragments.add(onSaleFragment);
        fragments.add(unsoldFragment);
        SerialListViewPagerAdapter adapter = new SerialListViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
    }

    //-----------------------------Presenter
    public SerialListPresenter2 newPresenter() {
        return new SerialListPresenter2(this);
    }

    //-----------------------------View Interaction
    @OnClick(R2.id.carmodel_bt_close)
    public void activityClose() {
        finish();
    }

    @Override
    public void onTabSelected(int index) {
        // Passing false switches pages without a smooth scroll animation.
        mViewPager.setCurrentItem(index, false);
        // Only indexes 0 and 1 report a click; any other index moves the pager without tracking.
        if (index == 0) {
            EventReporter.trackClick("zaishoutab");
        } else if (index == 1) {
            EventReporter.trackClick("tingshoutab");
        }
    }

    @Override
    public void onRequestStart(String tag) {
    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swiping the pager pushes the new position back to the tabs, which keeps the indicator in
        // step with manual swipes.
        mTabs.setSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
