/*
 * Shows the buy page for one car series: a map and head view above two tabbed dealer lists, where
 * the second tab needs location permission. When onVisible runs, it inflates the view stub, reads
 * serialId from the arguments, falls back to AppInfoUtils.getPrimaryConfig() when no city is set,
 * wires the views, and asks the BuyPresenter for all data under the tag S_TAG_GET_ALL_DATA. The
 * request callbacks drive the Loading overlay, and on success they hand the data to the presenter
 * to fill the map, head view and province label. Picking a city from the chooser updates cityId,
 * refreshes both lists and repeats the request.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.BuyPresenter;
import presenter2.CarModelView;
import presenter2.LocationCallback;
import presenter2.LocationHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.TextureMapView;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.BaseCarModelFragmentPagerAdapter;
import com.ralvadex.carmodel.common.BaseCarModelFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.LocationPermissionChecker;
import com.ralvadex.carmodel.utils.MapUtil;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.CarModelBuyHeadView;
import com.ralvadex.carmodel.widget.CarModelNotDragViewPager;
import com.ralvadex.carmodel.widget.TabHelper;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderContainer;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderViewPager;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is the presenter's view, its own tab listener, the click handler for the map cover
 * and province label, and the reload handler of the Loading overlay.
 */
public class SummarizeBuyFragment extends BaseWrapperFragment implements CarModelView, TabLayout.OnTabSelectedListener, View.OnClickListener, Loading.OnReloadListener {

    /**
     * Request code for the city chooser; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_CITY_CODE = 10086;
    /**
     * Extra key handed to the city chooser and read back from its result as a CommonCityBean JSON
     * string.
     */
    public static final String BUY_PARAMS_KEY = "S_BUY_PARAMS_KEY";
    /**
     * Holds the same literal that requestAllData passes and that the request callbacks switch on.
     */
    public final String requestTag = "S_TAG_GET_ALL_DATA";

    LinearLayout topContainer;
    HeaderViewPager headerViewPager;
    TabLayout tabLayout;
    CarModelNotDragViewPager viewPager;
    FrameLayout container;
    ViewStub viewStub;

    /**
     * serialId is read from the arguments again on each onVisible.
     */
    private String serialId;
    /**
     * cityId keeps a chosen city across visits and falls back to the primary config only while it
     * is empty.
     */
    private String cityId;

    /**
     * Assigned only in setupViews, so the lifecycle methods below check it for null before
     * forwarding.
     */
    private TextureMapView mapView;
    private TextView provinceView;
    private CarModelBuyHeadView headView;

    private Loading loading;

    /**
     * The tab order fixes each fragment's index: position 0 is the first list and position 1 is
     * the list gated by location permission in onTabSelected.
     */
    private String[] tabTitles = {"推荐", "距离最近"};
    private List<BaseCarModelFragment> fragments;
    /**
     * Written in onTabUnselected, which TabLayout fires before onTabSelected, so during
     * onTabSelected it holds the position of the tab being left.
     */
    private int selectedTabPosition;

    /**
     * Both presenter factories build a new BuyPresenter bound to this view on each call.
     */
    @Override
    public Object getPresenter() {
        return createBuyPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return createBuyPresenter();
    }

    public SummarizeBuyFragment() {
        // The page title is looked up in FragmentEvent by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(this.getClass().getSimpleName()));
    }

    /**
     * Stores the series id under "serialId", where onVisible reads it back.
     */
    public static SummarizeBuyFragment newInstance(String serialId) {
        SummarizeBuyFragment fragment = new SummarizeBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the map view in step with the fragment's resume and pause.
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    public void onRequestStart(String requestTag) {
        switch (requestTag) {
            case "S_TAG_GET_ALL_DATA":
                loading.setStatus(Loading.Status.START);
                break;
        }
    }

    @Override
    public void onRequestSuccess(String requestTag, Object data) {
        switch (requestTag) {
            case "S_TAG_GET_ALL_DATA":
                // Success sets the loaded state, then passes the current cityId and the target
                // views to the presenter, which fills them from the response.
                loading.setStatus(Loading.Status.SUCCESS);
                ((BuyPresenter)presenter).bindData(cityId, loading, data, mapView, headView, provinceView);
                break;
        }
    }

    @Override
    public void onRequestFail(String requestTag, Throwable e) {
        switch (requestTag) {
            case "S_TAG_GET_ALL_DATA":
                // The error state is the one that reload answers with a new request.
                loading.setStatus(Loading.Status.ERROR);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_buy;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onVisible() {
        // Skipped when the fragment is not attached, since the steps below use mRootView and the
        // child fragment manager.
        if (!isAdded()){
            return;
        }
        viewStub = (ViewStub) mRootView.findViewById(R.id.view_stub);
        // Making the stub visible inflates its layout, so the lookups in setupViews can find the
        // map, tabs and pager.
        viewStub.setVisibility(View.VISIBLE);

        serialId = getStringArg("serialId");
        // A city chosen earlier is kept; only an empty cityId is reset to the primary config.
        if (TextUtils.isEmpty(cityId)) {
            cityId = AppInfoUtils.getPrimaryConfig();
        }
        setupViews();
        showSelectedTab();
    }

    private void setupViews() {
        topContainer = (LinearLayout) mRootView.findViewById(R.id.carmodel_top_container);
        headerViewPager = (HeaderViewPager) mRootView.findViewById(R.id.carmodel_header_viewpager);
        tabLayout = (TabLayout) mRootView.findViewById(R.id.carmodel_tablayout);
        viewPager = (CarModelNotDragViewPager) mRootView.findViewById(R.id.carmodel_viewpager);
        container = (FrameLayout) mRootView.findViewById(R.id.carmodel_container);
        mapView = (TextureMapView) mRootView.findViewById(R.id.carmodel_map_view);
        MapUtil.configureMap(mapView);
        // The cover over the map takes the taps, and onClick turns them into opening the dealer
        // detail screen.
        mRootView.findViewById(R.id.carmodel_map_cover).setOnClickListener(this);
        provinceView = (TextView) mRootView.findViewById(R.id.carmodel_province);
        provinceView.setOnClickListener(this);
        headView = (CarModelBuyHeadView) mRootView.findViewById(R.id.carmodel_head_view);
        // Tabs are built before the pager, and setupPager fills the fragments list that the next
        // line and the page listener index into.
        setupTabs();
        setupPager();

        // Header scrolling starts linked to the first list, matching tab 0 being selected in
        // setupTabs.
        headerViewPager.setCurrentScrollableContainer((HeaderContainer.ScrollableContainer) fragments.get(0));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change relinks header scrolling to the new list and tells that list it
                // is now shown.
                headerViewPager.setCurrentScrollableContainer((HeaderContainer.ScrollableContainer) fragments.get(position));
                fragments.get(position).onHiddenChanged(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With a limit of 2, both list fragments stay alive, so switching tabs keeps their loaded
        // state.
        viewPager.setOffscreenPageLimit(fragments.size());

        // The overlay sits in container, and its reload action calls reload below.
        loading = Loading.create(mContext, container);
        loading.setOnReloadListener(this);
    }

    private void showSelectedTab() {
        // Example: after a city change the request goes out with the new cityId, and then the list
        // at TabLayout's selected position (0 or 1) is told it is shown.
        requestAllData();
        int currentItem = tabLayout.getSelectedTabPosition();
        fragments.get(currentItem).onHiddenChanged(false);
    }

    private void requestAllData() {
        ((BuyPresenter) presenter).requestAll("S_TAG_GET_ALL_DATA", serialId, cityId);
    }

    private void setupPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each list is given its tab index along with the serialId and cityId current at
            // setup.
            fragments.add(CarBuyDealerListFragment.newInstance(i, serialId, cityId));
        }
        BaseCarModelFragmentPagerAdapter adapter = new BaseCarModelFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through onTabSelected.
        viewPager.setNoScroll(true);
    }

    private void setupTabs() {
        for (int i = 0; i < tabTitles.length; i++) {
            String tabTitle = tabTitles[i];
            if (tabLayout == null) {
                ToastUtils.showShort("mTabLayout为null");
                return;
            }
            TabLayout.Tab tab = tabLayout.newTab();
            TabHelper.setTabText(tab, tabTitle);
            // Only the first tab starts styled as selected; the listener is attached after the
            // loop, so adding tabs does not run onTabSelected.
            if (i == 0) {
                TabHelper.selectTab(tab);
            } else {
                TabHelper.deselectTab(tab);
            }

            tabLayout.addTab(tab);
        }

        tabLayout.addOnTabSelectedListener(this);
    }

    public BuyPresenter createBuyPresenter() {
        return new BuyPresenter(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This local shadows the field, and this.selectedTabPosition below still reads the tab
        // being left.
        int selectedTabPosition = tab.getPosition();
        if (selectedTabPosition == 0) {
            EventReporter.trackClick("tabtuijian");
        } else if (selectedTabPosition == 1) {
            EventReporter.trackClick("tabjuli");
            // Any pending location callback is cleared before the permission check.
            LocationHelper.getInstance().setCallback((LocationCallback) null);
            if (!LocationPermissionChecker.isGranted()) {
                // Example: with tab 0 current and no permission, tapping tab 1 requests permission
                // and selects tab 0 again, which re-enters onTabSelected with position 0 and moves
                // the pager back to page 0.
                LocationPermissionChecker.requestPermission(mContext);
                // without location permission, fall back to the previously selected tab
                tabLayout.getTabAt(this.selectedTabPosition).select();
                return;
            }
        }
        // Reached for tab 0, or for tab 1 once permission is granted.
        TabHelper.selectTab(tab);
        viewPager.setCurrentItem(selectedTabPosition, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Records the tab being left, for the fallback in onTabSelected.
        selectedTabPosition = tab.getPosition();
        TabHelper.deselectTab(tab);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void reload(Loading.Status status) {
        // Only the error state triggers a new request; other statuses are ignored.
        if (status == Loading.Status.ERROR) {
            requestAllData();
        }
    }

    private void onCitySelected(CommonCityBean cityBean) {
        cityId = cityBean.getCityId();
        // Each existing list is refreshed with the new city before the shared data is requested
        // again.
        for (int i = 0; i < fragments.size(); i++) {
            CarBuyDealerListFragment f = (CarBuyDealerListFragment) fragments.get(i);
            if (f != null) {
                f.refreshData(cityId);
            }
        }
        showSelectedTab();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result for the city request is handled, and the intent is read only then.
        if (resultCode == Activity.RESULT_OK && REQUEST_CITY_CODE == requestCode) {
            String cityBeanStr = intent.getStringExtra(BUY_PARAMS_KEY);
            if (!TextUtils.isEmpty(cityBeanStr)) {
                CommonCityBean commonCityBean = GsonUtils.getGson().fromJson(cityBeanStr, CommonCityBean.class);
                // The city must be complete and differ from cityId (ignoring case), so choosing
                // the current city again triggers no reload.
                if (commonCityBean != null && commonCityBean.isInfoComplete() && !cityId.equalsIgnoreCase(commonCityBean.cityId)) {
                    onCitySelected(commonCityBean);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed together with the view it was found in.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.carmodel_map_cover) {
            EventReporter.trackClick("ditu");
            // Opens the dealer detail screen for this series and city, with serialId filling two
            // of the arguments.
            startActivity(CarDealerDetailActivity.createIntent(mContext, 1, cityId, serialId, 0, serialId));
        } else if (v.getId() == R.id.carmodel_province) {
            // The chooser returns its pick under BUY_PARAMS_KEY, which onActivityResult parses.
            startActivityForResult(
                    CityChooseNavigator.createCityChooseIntent(mContext, "", BUY_PARAMS_KEY, 0),
                    REQUEST_CITY_CODE);
        }
    }
}
