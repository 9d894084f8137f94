/*
 * Shows a tab strip of five image categories above a ViewPager holding one CarImageDetailFragment
 * page per tab, all for the model id read from the arguments. onViewCreated reads "ModelId" and
 * "onSelectedTag", builds the pages and adapter, links the TabLayout to the pager, and then styles
 * the tabs and registers this fragment as tab listener. Selecting a tab notifies the optional
 * CarImageCallback, hands that page its type name and logs a click key. Activity results go to
 * every page, and the returned color ids then decide whether to refresh the current page or move
 * to page 0 or 1. The inherited presenter converts between tab positions, type names and tags.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarImageTypeConverter;
import presenter2.RequestParams2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import java.util.Map;

/**
 * 车型车图
 */
public class CarImageFragment extends BaseCarModelFragment<CarImageTypeConverter> implements TabLayout.OnTabSelectedListener, CarImageDetailFragment.FilterListener {
    /**
     * Implemented by whoever calls setCarImageListener; each method is invoked only while a
     * listener is set.
     */
    public interface CarImageCallback {

        /**
         * Receives the index the presenter parses from the tag passed to onTagChanged, not the
         * current tab position.
         */
        void onImageTypeSelected(int type);

        /**
         * 车图tab切换时回调
         */
         void onImageTabSelected(int position);
    }


    /**
     * The length fixes both the page count and the tab count, since initPages and initTabs loop
     * over it; onTabSelected logs click keys for positions 0 through 4, matching these five
     * entries.
     */
    private String[] tabNames = new String[]{"外观", "前排", "后排", "图解", "官方"};
    /**
     * Pages in tab order, rebuilt by initPages; stored as the base type and cast to
     * CarImageDetailFragment wherever page-specific calls are needed.
     */
    private List<BaseCarModelFragment> detailFragments = new ArrayList<>();

    private String modelId = "";
    /**
     * Passed to every page and parsed by the presenter to choose the starting tab; absent
     * arguments give an empty tag.
     */
    private String selectedTag = "";

    private Bundle arguments;
    private CarImageVideoVrActivity activity;
    private CarImageCallback listener;
    private ImageVideoVrPagerAdapter pagerAdapter;

    private Unbinder unbinder;

    public CarImageFragment() {
        setPtitle("tupianye");
    }

    public void setCarImageListener(CarImageCallback listener) {
        this.listener = listener;
    }

    @Override
    public Object getPresenter() {
        // Each call builds a new CarImageTypeConverter; the methods here use the inherited
        // presenter field instead.
        return createPresenter();
    }

    @Override
    public CarImageTypeConverter createPresenter() {
        return new CarImageTypeConverter(this);
    }

    @BindView(R.id.carmodel_tl_car_image_indicator)
    TabLayout mTlCarImageIndicator;

    @BindView(R.id.carmodel_vp_car_image_content)
    ViewPager mVpCarImageContent;

    @BindView(R.id.carmodel_ll_car_image_content)
    LinearLayout mLlCarImageContent;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_car_image, container, false);
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        activity = (CarImageVideoVrActivity) getActivity();
        // Binding here fills the @BindView fields before onViewCreated uses them; the Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        arguments = getArguments();
        modelId = arguments.getString("ModelId");
        HashMap<String, Object> params = new HashMap<>();
        params.put("refid", modelId);
        // The model id is handed to Eventor under "refid" before any page exists.
        Eventor.cachePageParams(params);

        selectedTag = arguments.getString("onSelectedTag", "");
        // setupWithViewPager builds its tabs from the adapter, so the pages must exist first, and
        // initTabs reads tabs by index, so it must run after the link.
        initPages();
        mTlCarImageIndicator.setupWithViewPager(mVpCarImageContent);
        initTabs();
    }

    private void initTabs() {
        for (int i = 0; i < tabNames.length; i++) {
            String string = tabNames[i];
            TabLayout.Tab tab = mTlCarImageIndicator.getTabAt(i);
            TabHelper.setTabText(tab, string);
            // Only the tab whose index equals the parsed type gets selected styling; if
            // selectedTag parses to 2, tab 2 is selected and tabs 0, 1, 3 and 4 are deselected.
            if (i == presenter.parseImageType(selectedTag)) {
                TabHelper.selectTab(tab);
            } else {
                TabHelper.deselectTab(tab);
            }
        }
        // The listener is added last, so the starting page and styling set above fire no callback
        // and no click event.
        mTlCarImageIndicator.addOnTabSelectedListener(this);
    }

    private void initPages() {
        detailFragments.clear();
        for (int i = 0; i < tabNames.length; i++) {
            // Each page gets its own type name plus the shared model id and tag, and reports tag
            // changes back through onTagChanged.
            CarImageDetailFragment carImageDetailFragment = CarImageDetailFragment.newInstance(presenter.getImageTypeName(i), modelId,
                    selectedTag);
            carImageDetailFragment.setFilterListener(this);
            detailFragments.add(carImageDetailFragment);
        }
        ImageVideoVrPagerAdapter adapter = new ImageVideoVrPagerAdapter(getChildFragmentManager(), detailFragments);
        mVpCarImageContent.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive off screen, so the later calls on
        // detailFragments reach pages that still have views.
        mVpCarImageContent.setOffscreenPageLimit(detailFragments.size());
        int parseImageType = presenter.parseImageType(selectedTag);
        mVpCarImageContent.setCurrentItem(parseImageType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Restyles the tab, notifies the host with the position, then tells the page at that
        // position its type name.
        TabHelper.setTabSelected(tab, true);

        int position = tab.getPosition();
        if (listener != null) {
            listener.onImageTabSelected(position);
        }
        ((CarImageDetailFragment) (detailFragments.get(position))).onResult(presenter.getImageTypeName(position));
        // Positions 0 to 4 each log their own key; any other position logs nothing.
        if (position == 0) {
            EventReporter.trackClick("waiguan");
        } else if (position == 1) {
            EventReporter.trackClick("qianpai");
        } else if (position == 2) {
            EventReporter.trackClick("houpai");
        } else if (position == 3) {
            EventReporter.trackClick("tujie");
        } else if (position == 4) {
            EventReporter.trackClick("guanfangtudianji");
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabHelper.setTabSelected(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every page sees the result first; the "extra_data" map then decides any extra refresh,
        // and null data or an empty map stops here.
        if (detailFragments != null && detailFragments.size() > 0) {
            for (int i = 0; i < detailFragments.size(); i++) {
                detailFragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
            Map<String, Object> map = data == null ? null : (Map<String, Object>) data.getSerializableExtra("extra_data");

            if (map != null && map.size() > 0) {
                String carColorId = (String) map.get(RequestParams2.colorIdCamel);
                String carInnerId = (String) map.get(RequestParams2.innerColorId);
                // With both ids the current page is refreshed. With only the color id, tab 0 is
                // refreshed, or the pager moves to page 0. With only the inner id, the same
                // happens for tab 1. With neither, the current page is refreshed. For example, a
                // color id alone while tab 3 is shown calls setCurrentItem(0), and the linked
                // TabLayout then fires onTabSelected for tab 0.
                if (!TextUtils.isEmpty(carColorId) && !TextUtils.isEmpty(carInnerId)) {
                    ((CarImageDetailFragment) (detailFragments.get(mTlCarImageIndicator.getSelectedTabPosition()))).refreshIfTagMatches(presenter
                            .getImageTypeName(mTlCarImageIndicator.getSelectedTabPosition()));
                } else if (!TextUtils.isEmpty(carColorId) && TextUtils.isEmpty(carInnerId)) {
                    if (mTlCarImageIndicator.getSelectedTabPosition() == 0) {
                        ((CarImageDetailFragment) (detailFragments.get(mTlCarImageIndicator.getSelectedTabPosition()))).refreshIfTagMatches(presenter
                                .getImageTypeName(mTlCarImageIndicator.getSelectedTabPosition()));
                    } else {
                        // Changing the page selects the matching tab, so page 0 is updated through
                        // onTabSelected rather than refreshIfTagMatches.
                        mVpCarImageContent.setCurrentItem(0);
                    }
                } else if (TextUtils.isEmpty(carColorId) && !TextUtils.isEmpty(carInnerId)) {
                    if (mTlCarImageIndicator.getSelectedTabPosition() == 1) {
                        ((CarImageDetailFragment) (detailFragments.get(mTlCarImageIndicator.getSelectedTabPosition()))).refreshIfTagMatches(presenter
                                .getImageTypeName(mTlCarImageIndicator.getSelectedTabPosition()));
                    } else {
                        mVpCarImageContent.setCurrentItem(1);
                    }
                } else {
                    ((CarImageDetailFragment) (detailFragments.get(mTlCarImageIndicator.getSelectedTabPosition())))
                            .refreshIfTagMatches(presenter.getImageTypeName(mTlCarImageIndicator
                                    .getSelectedTabPosition()));
                }
            }
        }
    }

    @Override
    public void onTagChanged(String selectedTag) {
        // A new tag from any page clears the filter on every page, and the host then receives the
        // type index parsed from that tag.
        if (detailFragments != null && detailFragments.size() > 0) {
            for (int i = 0; i < detailFragments.size(); i++) {
                ((CarImageDetailFragment) detailFragments.get(i)).clearFilter();
            }
        }
        if (listener != null) {
            listener.onImageTypeSelected(presenter.parseImageType(selectedTag));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding empties all pages; showing again reloads only page 0, whichever tab is selected.
        if (hidden) {
            resetDetailPages();
        } else {
            if (detailFragments != null && detailFragments.size() > 0) {
                ((CarImageDetailFragment) detailFragments.get(0)).onResult(presenter.getImageTypeName(0));
            }
        }
        super.onHiddenChanged(hidden);
    }

    private void resetDetailPages() {
        // Each page first gets an empty type name and then its own hidden notification.
        if (detailFragments != null && detailFragments.size() > 0) {
            for (int i = 0; i < detailFragments.size(); i++) {
                ((CarImageDetailFragment) detailFragments.get(i)).onResult("");
                detailFragments.get(i).onHiddenChanged(true);
            }
        }
    }

    @Override
    public void onScrollDirectionChanged(boolean isUp) {
    }

    @Override
    public void onRequestSuccess(String message, Object suc) {
    }

    @Override
    public void onRequestFail(String message, Throwable error) {
    }

    @Override
    public void onRequestStart(String message) {

    }
}
