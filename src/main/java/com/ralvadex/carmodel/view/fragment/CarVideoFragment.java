/*
 * Hosts three video tabs, each a CarVideoDetailFragment inside a ViewPager that is linked to a
 * TabLayout. CarVideoTypeMapper converts between tab positions and type names, and turns the
 * selected tag from the arguments into the starting tab. Selecting a tab passes that tab's type
 * name to its page through onResult, which starts the page's one lazy load, then updates hidden
 * state and reports a click event. Hiding this fragment passes an empty name to every page and
 * marks them all hidden.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarVideoTypeMapper;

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
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.ImageVideoVrPagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;
import com.ralvadex.carmodel.widget.TabHelper;
import com.ralvadex.data.Eventor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarVideoFragment extends BaseCarModelFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R2.id.carmodel_tl_car_image_indicator)
    TabLayout mTlCarImageIndicator;
    @BindView(R2.id.carmodel_vp_car_image_content)
    ViewPager mVpCarImageContent;
    @BindView(R2.id.carmodel_ll_car_image_content)
    LinearLayout mLlCarImageContent;

    private Unbinder unbinder;
    private CarImageVideoVrActivity hostActivity;
    private ImageVideoVrPagerAdapter pagerAdapter;

    /**
     * The three titles set the page count; position i matches videoTypeName(i) and the index
     * parseVideoType returns.
     */
    private String[] tabTitles = {"外观", "前排", "后排"};
    private List<BaseCarModelFragment> fragments = new ArrayList<>();
    private Bundle arguments;
    private String modelId = "";
    private String selectedTag = "";

    /**
     * Sets the page title in the constructor, so it is in place before any lifecycle callback.
     */
    public CarVideoFragment() {
        setPtitle("chexingshipinye");
    }

    @Override
    public BasePresenter createPresenter() {
        return createVideoTabPresenter();
    }

    @Override
    public Object getPresenter() {
        return createVideoTabPresenter();
    }

    public CarVideoTypeMapper createVideoTabPresenter() {
        return new CarVideoTypeMapper(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.carmodel_fragment_car_video, container, false);
        hostActivity = (CarImageVideoVrActivity) getActivity();
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must hold "ModelId" and "onSelectedTag".
        arguments = getArguments();
        modelId = arguments.getString("ModelId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid",modelId);
        Eventor.cachePageParams(params);
        selectedTag = arguments.getString("onSelectedTag");
        setupPages();
        // Runs after setupPages has set the adapter, so the tabs exist when setupTabs looks them
        // up by position.
        mTlCarImageIndicator.setupWithViewPager(mVpCarImageContent);
        setupTabs();
    }

    private void setupTabs() {
        TabLayout.Tab tab;
        for (int i = 0; i < tabTitles.length; i++) {
            String title = tabTitles[i];
            tab = mTlCarImageIndicator.getTabAt(i);
            TabHelper.setTabText(tab, title);
            // Only the tab at the parsed index of the selected tag gets the selected style; the
            // rest are deselected.
            if (i == ((CarVideoTypeMapper) presenter).parseVideoType(selectedTag)) {
                TabHelper.selectTab(tab);
            } else {
                TabHelper.deselectTab(tab);
            }

        }
        // Registered only after the styling loop, so that loop's changes are not reported to this
        // listener.
        mTlCarImageIndicator.addOnTabSelectedListener(CarVideoFragment.this);
    }

    private void setupPages() {
        CarVideoDetailFragment fragment;
        // The child manager keeps the pages already created, and the pager reuses them by position.
        for (int i = fragments.size(); i < tabTitles.length; i++) {
            // Each page gets its own type name as pageTag and the shared selected tag, so only the
            // page whose name matches starts loading at setup.
            fragment = CarVideoDetailFragment.newInstance(((CarVideoTypeMapper) presenter).videoTypeName(i), selectedTag, modelId);
            fragments.add(fragment);
        }

        if (pagerAdapter == null) {
            pagerAdapter = new ImageVideoVrPagerAdapter(getChildFragmentManager(), fragments);
            mVpCarImageContent.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setFragments(fragments);
            pagerAdapter.notifyDataSetChanged();
            mVpCarImageContent.setAdapter(pagerAdapter);
        }
        // The limit equals the page count, three, so every page stays alive and keeps its loaded
        // data while switching.
        mVpCarImageContent.setOffscreenPageLimit(fragments.size());
        mVpCarImageContent.setCurrentItem(((CarVideoTypeMapper) presenter).parseVideoType(selectedTag));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabHelper.selectTab(tab);
        int position = tab.getPosition();
        // Assumes every entry in fragments is a CarVideoDetailFragment.
        CarVideoDetailFragment detailFragment = ((CarVideoDetailFragment) fragments.get(tab.getPosition()));
        detailFragment.onResult(((CarVideoTypeMapper) presenter).videoTypeName(tab.getPosition()));
        showFragment(position);
        // Each position reports its own click event name.
        if (position == 0) {
            EventReporter.trackClick("shipinwaiguan");
        } else if (position == 1) {
            EventReporter.trackClick("shipinianpai");
        } else if (position == 2) {
            EventReporter.trackClick("shipinhoupai");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabHelper.deselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // no action
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again, only the first page is sent "VIDEO_OUTWARD"; it loads if that matches
        // its type name ignoring case and it has not loaded yet.
        if (hidden) {
            hideAllFragments();
        } else {
            if (null != fragments && fragments.size() > 0) {
                ((CarVideoDetailFragment) fragments.get(0)).onResult("VIDEO_OUTWARD");
            }
        }
        super.onHiddenChanged(hidden);
    }

    private void hideAllFragments() {
        if (null != fragments && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                ((CarVideoDetailFragment) fragments.get(i)).onResult("");
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }

    /**
     * Marks only the page at index visible and every other page hidden.
     */
    private void showFragment(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            if (index == i) {
                fragments.get(i).onHiddenChanged(false);
            } else {
                fragments.get(i).onHiddenChanged(true);
            }
        }
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object response) {

    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {

    }
}
