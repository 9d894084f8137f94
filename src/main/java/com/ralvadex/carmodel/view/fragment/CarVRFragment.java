/*
 * Hosts a TabLayout over a ViewPager with one CarVRDetailFragment page per tab title. Each page's
 * tag comes from presenter.getTabTag, and the initially highlighted tab comes from
 * presenter.getTabIndex. Selecting a tab forwards that page's tag to its onResult, so each page
 * loads its data the first time it is chosen. The fragment also caches the model id as an event
 * parameter and reports tab clicks.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.VRPresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.ImageVideoVrPagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.widget.TabHelper;
import com.ralvadex.data.Eventor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 车型VR页主Fragment
 */
public class CarVRFragment extends BaseCarModelFragment<VRPresenter> implements TabLayout.OnTabSelectedListener {


    private Unbinder unbinder;
    /* *
     * carmodel_ll_car_image_content
     */
    @BindView(R.id.carmodel_ll_car_image_content)
    LinearLayout mLlCarImageContent;
    /* *
     * carmodel_tl_car_image_indicator
     */
    @BindView(R.id.carmodel_tl_car_image_indicator)
    TabLayout mTlCarImageIndicator;
    /* *
     * carmodel_vp_car_image_content
     */
    @BindView(R.id.carmodel_vp_car_image_content)
    ViewPager mVpCarImageContent;

    private Bundle arguments;

    private String[] tabTitles = {"外观", "内饰"};

    private ImageVideoVrPagerAdapter pagerAdapter;
    private List<BaseCarModelFragment> fragments = new ArrayList<>();
    private String modelId = "";

    private CarImageVideoVrActivity hostActivity;

    private String pageTag = "";
    private String onSelectedTag = "";

    public CarVRFragment() {
        setPtitle("chexingvr");
    }

    @Override
    public VRPresenter createPresenter() {
        return new VRPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_car_vr, container, false);
        // The host must be a CarImageVideoVrActivity, or this cast throws.
        hostActivity = (CarImageVideoVrActivity) getActivity();
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects ModelId, pageTag and onSelectedTag in the arguments; modelId and onSelectedTag
        // are passed on to every page.
        arguments = getArguments();
        modelId = arguments.getString("ModelId");
        // The model id is cached as the page's refid event parameter before any tab is built.
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", modelId);
        Eventor.cachePageParams(params);
        pageTag = arguments.getString("pageTag");
        onSelectedTag = arguments.getString("onSelectedTag");
        // Order matters: setupWithViewPager builds tabs from the adapter, so the pages must exist
        // first, and setupTabs needs those tabs for getTabAt.
        setupPages();
        mTlCarImageIndicator.setupWithViewPager(mVpCarImageContent);
        setupTabs();
    }


    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            String title = tabTitles[i];
            TabLayout.Tab tab = mTlCarImageIndicator.getTabAt(i);
            TabHelper.setTabText(tab, title);
            // The tab at presenter.getTabIndex(onSelectedTag) starts selected, and every other tab
            // is styled as not selected.
            if (i == presenter.getTabIndex(onSelectedTag)) {
                TabHelper.selectTab(tab);
            } else {
                TabHelper.deselectTab(tab);
            }
        }
        // Registered after the initial styling pass; later tab changes are forwarded to the pages
        // from onTabSelected.
        mTlCarImageIndicator.addOnTabSelectedListener(this);
    }


    private void setupPages() {
        // Starts at the current list size, so a repeat call adds only the missing pages, up to one
        // per tab title, each tagged by presenter.getTabTag at the same index.
        for (int i = fragments.size(); i < tabTitles.length; i++) {
            fragments.add(CarVRDetailFragment.newInstance(presenter.getTabTag(i), onSelectedTag, modelId));
        }
        if (null == pagerAdapter) {
            pagerAdapter = new ImageVideoVrPagerAdapter(getChildFragmentManager(), fragments);
            mVpCarImageContent.setAdapter(pagerAdapter);
        } else {
            // On a repeat call the existing adapter is given the list again and reattached to the
            // pager.
            pagerAdapter.setFragments(fragments);
            pagerAdapter.notifyDataSetChanged();
            mVpCarImageContent.setAdapter(pagerAdapter);
        }
        // 所有页面都保留在内存中
        mVpCarImageContent.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabHelper.selectTab(tab);
        // The page receives the same tag it was created with, so its first selection triggers its
        // first load.
        int position = tab.getPosition();
        ((CarVRDetailFragment) fragments.get(position)).onResult(presenter.getTabTag(position));
        // Positions 0 and 1 report separate click events; other positions report none.
        if (position == 0) {
            EventReporter.trackClick("vrwaiguan");
        } else if (position == 1) {
            EventReporter.trackClick("vrneishi");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabHelper.deselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown again, the first page is offered the fixed tag VR_OUTWARD; it loads only if
        // that equals its own tag, ignoring case, and it has not loaded yet.
        if (!hidden && null != fragments && fragments.size() > 0) {
            ((CarVRDetailFragment) fragments.get(0)).onResult("VR_OUTWARD");
        }
    }

    /**
     * No request results are handled at this level; each detail page handles its own requests.
     */
    @Override
    public void onRequestStart(String identifier) {

    }

    @Override
    public void onRequestSuccess(String identifier, Object object) {

    }

    @Override
    public void onRequestFail(String identifier, Throwable t) {

    }
}
