/*
 * Shows dealers as markers on a map, with a draggable list panel over it, filtered by city and by
 * the master id and name picked from the brand list. onCreate binds views, builds the list, panel
 * and map, requests the first page and then asks for location permission. If permission is
 * granted, the dealers are loaded again once a location result arrives. The presenter runs every
 * request and reports back through onRequestSuccess and onRequestFail, keyed by a tag: the
 * first-page tag replaces the rows and markers, and the load-more tag appends rows. Panel state
 * changes drive the header fade, the tip view, whether map gestures work and where the map is
 * centered, while the brand and city pickers return through onActivityResult and reload the first
 * page.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.LocationHelper;
import presenter2.BaseLocationListener;
import presenter2.LocationCallback;
import com.ralvadex.libcommon.locate.model.PosType;
import presenter2.NearDealersMapPresenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.NearDealersAdapter;
import com.ralvadex.carmodel.bean.NearDealersBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseCarModelAutoCollectActivity;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.LocationPermissionChecker;
import com.ralvadex.carmodel.utils.MapUtil;
import com.ralvadex.carmodel.widget.LoadMoreWrapper;
import com.ralvadex.carmodel.widget.NearDealerBehavior;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.locate.model.CommonCityBean;
import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.sudi.route.annotation.ActivityRouter;

import java.text.DecimalFormat;
import java.util.List;

@ActivityRouter(path = "xuanche/nearByDealers", desc = "附近经销商页", group = "draronoApp")
public class NearDealersWithMapActivity extends BaseCarModelAutoCollectActivity {

    @BindView(R2.id.carmodel_map_view)
    TextureMapView mMapView;

    @BindView(R2.id.carmodel_tv_title)
    TextView mTvTitle;

    @BindView(R2.id.carmodel_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R2.id.carmodel_nest_scroll_view)
    NestedScrollView mNestedScrollView;

    @BindView(R2.id.carmodel_top_content)
    RelativeLayout mTopContent;

    @BindView(R2.id.carmodel_fl_city)
    FrameLayout mFlCity;

    @BindView(R2.id.carmodel_tv_city)
    TextView mTvCity;

    @BindView(R2.id.carmodel_tv_master_name)
    TextView mTvMasterName;


    @BindView(R2.id.carmodel_tv_tip)
    TextView mTipView;

    @BindView(R2.id.carmodel_ll_list_content)
    LinearLayout mLlListContent;

    @BindView(R2.id.carmodel_ll_loading_content)
    LinearLayout mLlLoadingContent;

    /**
     * Kept so the panel callback can switch all map gestures on in state 6 and off in every other
     * settled state.
     */
    private UiSettings uiSettings;

    private Loading loading;

    /**
     * Next page number sent with each request. loadDealers resets it to 1 and each full page
     * advances it, so after a first page of 20 rows, load-more asks for page 2.
     */
    private int page = 1;
    /**
     * A response of exactly this many rows is taken to mean more may exist; a shorter one is
     * treated as the last page.
     */
    private static final int PAGE_SIZE = 20;

    private NearDealersAdapter adapter;

    // 空数据和加载更多处理
    private LoadMoreWrapper loadMoreWrapper;

    /**
     * Controls the list panel. It is detached from the layout params when a first page comes back
     * empty and reattached when rows arrive.
     */
    private NearDealerBehavior<LinearLayout> nearDealerBehavior;

    /**
     * Last settled panel state, with -1 meaning none yet; onBehaviorStateChanged compares against
     * it to decide whether to move the map.
     */
    private int lastBehaviorState = -1;

    /**
     * Holds only the rows of the latest first-page response. Load-more rows go to the adapter but
     * not here, so map centering uses the first page.
     */
    private List<NearDealersBean.ListBean> dealers;
    /**
     * Null until the brand list returns a result; both values are sent with every dealer request.
     */
    private String masterId;
    private String masterName;
    /**
     * The starting city comes from app config and is replaced by the city picker result.
     */
    private String cityId = AppInfoUtils.getPrimaryConfig();
    private String cityName = AppInfoUtils.getTertiaryConfig();

    private Unbinder unbinder;


    /**
     * Dealer whose marker was last given the big icon; tapping that marker again opens its details
     * without changing the selection.
     */
    private NearDealersBean.ListBean selectedDealer;

    private LinearLayoutManager layoutManager;

    /**
     * Slide offset above which the header crossfade runs; computed in initBehavior.
     */
    private double mapRatio;

    /**
     * Pixel offset handed to MapUtil's offset moves in onBehaviorStateChanged; computed in
     * initBehavior.
     */
    private int mapOffset;

    /**
     * These tags route each presenter response to the matching branch of onRequestSuccess and
     * onRequestFail.
     */
    private static final String LOAD_MORE_TAG = "S_TAG_LOAD_MORE_NEAR_DEALERS";
    private static final String GET_NEAR_DEALERS_TAG = "S_TAG_GET_NEAR_DEALERS";

    private BaiduMap baiduMap;

    /**
     * Request code for the city picker; the picked city comes back as JSON under the KEY_CITY
     * extra.
     */
    private static final int REQUEST_CODE_CITY = 12126;
    private static final String KEY_CITY = "KEY_CITY";

    /**
     * Builds a presenter bound to this activity; createPresenter delegates here.
     */
    public NearDealersMapPresenter newPresenter() {
        return new NearDealersMapPresenter(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * Marks loading as done, then branches on the tag. On a first page, a full page of 20 advances
     * page and sets load state 2, which the scroll listener needs before it calls loadMore, while
     * 1 to 19 rows set state 3 so no further page is requested. An empty result shows the empty
     * message, moves the panel to state 3 and restores the header style.
     */
    @Override
    public void onRequestSuccess(String tag, Object result) {
        loading.setStatus(Loading.Status.SUCCESS);
        switch (tag) {
            case GET_NEAR_DEALERS_TAG:
                if (result instanceof NearDealersBean) {
                    dealers = ((NearDealersBean) result).getList();
                    if (dealers.size() > 0) {
                        // Returns the list to its top so a new city or brand starts from the first
                        // row.
                        mRecyclerView.scrollToPosition(0);
                    }
                    if (dealers.size() == PAGE_SIZE) {
                        // 说明还有数据可以加载
                        page++;
                        loadMoreWrapper.setLoadState(2);
                    } else if (dealers.size() > 0) {
                        // 最后一页
                        loadMoreWrapper.setLoadState(3);
                    } else {
                        loadMoreWrapper.setLoadState(2);
                    }
                    // Old rows and markers are cleared before both the empty and the filled path,
                    // so nothing from a previous city or brand stays on screen.
                    adapter.getDealers().clear();
                    mMapView.getMap().clear();
                    if (CollectionUtils.isEmpty(dealers)) {
                        loadMoreWrapper.notifyDataSetChanged();
                        loading.showStatus(Loading.Status.EMPTY, "当前城市暂无该品牌经销商", "");
                        setBehaviorState(3);
                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mLlListContent.getLayoutParams();
                        // Detaching the behavior stops the panel from reacting to drags while
                        // there is nothing to list.
                        layoutParams.setBehavior(null);
                        mLlListContent.setLayoutParams(layoutParams);
                        resetTopStyle();
                        mLlListContent.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff);
                        return;
                    }
                    // Rows, markers and zoom are updated in that order, then the panel opens in
                    // state 4 with its behavior put back so it can be dragged again.
                    adapter.getDealers().addAll(dealers);
                    loadMoreWrapper.notifyDataSetChanged();
                    ((NearDealersMapPresenter) presenter).addMarkers(this, mMapView, dealers, selectedDealer);
                    ((NearDealersMapPresenter) presenter).applyMapZoom(this, mMapView);
                    setBehaviorState(4);
                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mLlListContent.getLayoutParams();
                    layoutParams.setBehavior(nearDealerBehavior);
                    mLlListContent.setLayoutParams(layoutParams);
                }
                break;
            // Load-more appends to the rows already shown and leaves the markers and the dealers
            // field as they were.
            case LOAD_MORE_TAG:
                if (result instanceof NearDealersBean) {
                    List<NearDealersBean.ListBean> list = ((NearDealersBean) result).getList();
                    if (list.size() == PAGE_SIZE) {
                        // 说明还有数据可以加载
                        page++;
                        loadMoreWrapper.setLoadState(2);
                    } else {
                        // 最后一页
                        loadMoreWrapper.setLoadState(3);
                    }
                    adapter.getDealers().addAll(list);
                    loadMoreWrapper.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Gives the header the same look onSlide produces at a slide offset of 1: top content opaque,
     * city frame hidden and city text dark.
     */
    private void resetTopStyle() {
        mTopContent.setAlpha(1);
        mFlCity.setAlpha(0);
        mTvCity.setTextColor(0xFF222222);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    /**
     * Only load-more failures are handled. State 3 keeps the scroll listener from retrying, since
     * it loads only in state 2.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case LOAD_MORE_TAG:
                loadMoreWrapper.setLoadState(3);
                break;
        }
    }


    /**
     * Opens the page with no extras, so the brand filter starts empty and the city comes from app
     * config.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, NearDealersWithMapActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_near_with_map_buy);
        unbinder = ButterKnife.bind(this);
        // Order matters: views must be bound before initData, and initData must create
        // loadMoreWrapper and the panel behavior before loadDealers uses them.
        initData();
        loadDealers();
        // Permission is requested after the first load, so dealers show even if it is denied; if
        // it is granted, a second load follows the location result.
        requestLocationPermission();
    }

    @Override
    protected void onDestroy() {
        // Passes the end of the lifecycle to the map view, and removes the location listener in
        // case no result arrived to remove it.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (locationListener != null) {
            LocationHelper.getInstance().removeListener(locationListener);
        }
        super.onDestroy();
        // Views are unbound last, after the map view has been released.
        unbinder.unbind();
    }

    private void initData() {
        loading = Loading.create(this, mLlLoadingContent);
        mTvCity.setText(cityName);
        initRecyclerView();
        initBehavior();
        initMap();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new NearDealersAdapter(this);
        ((NearDealersMapPresenter) presenter).addDisposable(ConsultTextManager.getInstance().fetchPhoneText(text -> {
            adapter.setCallLabel(text);
        }));
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        mRecyclerView.setAdapter(loadMoreWrapper);
        // Nested scrolling is off, so the outer NestedScrollView does the scrolling and its scroll
        // position is what detects the bottom.
        mRecyclerView.setNestedScrollingEnabled(false);
        // The bottom is reached when scrollY equals the content height minus the viewport height;
        // for example, 3000 minus 1800 gives 1200. Load-more runs only in load state 2, so a
        // request in flight (state 1) or a finished list (state 3) blocks repeats.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //判断滚动到底部
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                //上拉加载
                if (loadMoreWrapper != null) {
                    if (loadMoreWrapper.getLoadState() == 2) {
                        loadMore();
                    }
                }
            }
        });
    }

    /**
     * Sets state 1 before requesting, so further bottom hits are ignored until the response sets 2
     * or 3; page already holds the next page number.
     */
    public void loadMore() {
        loadMoreWrapper.setLoadState(1);
        ((NearDealersMapPresenter) presenter).loadNearDealers(LOAD_MORE_TAG, cityId, masterId, masterName,
                ((NearDealersMapPresenter) presenter).getBrowsedSerialIds(), PAGE_SIZE, page);
    }

    private void initBehavior() {
        int marginTop = (int) getResources().getDimension(R.dimen.x170);
        int buttonBarHeight = ResourceUtils.dp2px(44);
        int topHeight = ResourceUtils.dp2px(126);
        int screenHeight = ResourceUtils.getScreenHeight();
        int statusBarHeight = ResourceUtils.getStatusBarHeight();
        int deltaHeight = screenHeight - statusBarHeight;
        // Maximum panel height handed to the behavior: the screen height minus marginTop and the
        // status bar.
        int maxHeight = ResourceUtils.getScreenHeight() - marginTop - ResourceUtils.getStatusBarHeight();
        DecimalFormat df = new DecimalFormat("0.000");
        // mapRatio is 1 minus the top area's share of the height between marginTop and the button
        // bar. With a 2340-pixel screen, a 72-pixel status bar, density 3 and a 300-pixel
        // marginTop, 378 / (2268 - 300 - 132) gives 0.206, so mapRatio is 0.794.
        String result = df.format((double) topHeight / (deltaHeight - marginTop - buttonBarHeight));
        // Double.valueOf throws when the formatted text is not a plain decimal, such as a comma
        // separator under some locales or an infinite ratio; 0.685 is used then.
        try {
            mapRatio = 1 - Double.valueOf(result);
        } catch (Exception e) {
            mapRatio = 0.685;
        }
        // With the same numbers and integer division, (2268 - 135) / 2 - 255 gives 811 pixels.
        mapOffset = (deltaHeight - ResourceUtils.dp2px(45)) / 2 - ResourceUtils.dp2px(85);
        nearDealerBehavior = NearDealerBehavior.from(mLlListContent);
        nearDealerBehavior.setMarginTop(marginTop);
        nearDealerBehavior.setMaxHeight(maxHeight);
        nearDealerBehavior.setSlideEnabled(true);
        nearDealerBehavior.setStateCallback(new NearDealerBehavior.StateCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 拖动(1)和惯性滑动(2)过程中不处理；4 为列表展示，6 为地图展示并显示提示
                if (newState != 1 && newState != 2) {
                    // State 4 gets the rounded-top background and every other settled state gets a
                    // square one.
                    if (newState == 4) {
                        if (mLlListContent != null) {
                            mLlListContent.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff_top_round_16);
                        }
                    } else if (mLlListContent != null) {
                        mLlListContent.setBackgroundResource(R.drawable.carmodel_shap_c_ffffff);
                    }
                    // Only state 6 slides the tip in and lets the map be dragged and zoomed; other
                    // settled states hide the tip and freeze the map.
                    if (newState == 6) {
                        ((NearDealersMapPresenter) presenter).slideIn(mTipView);
                        if (mMapView != null) {
                            uiSettings.setAllGesturesEnabled(true);
                        }
                    } else {
                        mTipView.setVisibility(View.GONE);
                        if (mMapView != null) {
                            uiSettings.setAllGesturesEnabled(false);
                        }
                    }
                    // Recentering runs after the views are updated and only for settled states.
                    onBehaviorStateChanged(newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Below mapRatio nothing changes. Above it, fraction falls from 1 to 0 as
                // slideOffset goes from mapRatio to 1. With mapRatio 0.794 and an offset of 0.9,
                // fraction is 0.485 and color 0.515, so the top content is about half visible, the
                // city frame about half faded and the city text halfway from white to dark grey.
                if (slideOffset >= mapRatio) {
                    float fraction = (float) ((1 - slideOffset) / (1 - mapRatio));
                    float color = 1 - fraction;
                    ArgbEvaluator evaluator = new ArgbEvaluator();
                    if (mTopContent != null) {
                        mTopContent.setAlpha(color);
                    }
                    if (mFlCity != null) {
                        mFlCity.setAlpha(1 - color);
                    }
                    if (mTvCity != null) {
                        int result = (int) evaluator.evaluate(color, 0xFFFFFFFF, 0xFF222222);
                        mTvCity.setTextColor(result);
                    }
                }
            }
        });
    }

    /**
     * Does nothing while the behavior is null; state 6 also re-enables sliding before the state is
     * set.
     */
    public void setBehaviorState(int state) {
        if (nearDealerBehavior == null) {
            return;
        }
        if (state == 6) {
            nearDealerBehavior.setSlideEnabled(true);
        }
        nearDealerBehavior.setState(state);
    }

    /**
     * 状态改变事件
     *
     * @param newState 状态
     */
    private void onBehaviorStateChanged(int newState) {
        // The first settled state picks a direction directly. After that, the map moves only when
        // the panel crosses between state 6 and states 4 or 3: for example, 6 then 4 moves with
        // the positive offset, 4 then 3 does not move, and 3 then 6 moves with the negative
        // offset.
        if (lastBehaviorState == -1) {
            if (newState == 4 || newState == 3) {
                MapUtil.moveToWithOffset(mapOffset, ((NearDealersMapPresenter) presenter).getCenterPoint(this, dealers), baiduMap);
            } else if (newState == 6) {
                MapUtil.moveToWithNegativeOffset(mapOffset, ((NearDealersMapPresenter) presenter).getCenterPoint(this, dealers), baiduMap);
            }
        } else if (lastBehaviorState == 6
                && (newState == 4 || newState == 3)) {
            MapUtil.moveToWithOffset(mapOffset, ((NearDealersMapPresenter) presenter).getCenterPoint(this, dealers), baiduMap);
        } else if ((lastBehaviorState == 4 || lastBehaviorState == 3)
                && newState == 6) {
            MapUtil.moveToWithNegativeOffset(mapOffset, ((NearDealersMapPresenter) presenter).getCenterPoint(this, dealers), baiduMap);
        }
        lastBehaviorState = newState;
    }

    private void initMap() {
        baiduMap = mMapView.getMap();
        // The map view gets its create callback here, with no saved state.
        mMapView.onCreate(this, null);
        uiSettings = baiduMap.getUiSettings();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Gestures start enabled; from then on the panel callback switches them for each state.
        uiSettings.setAllGesturesEnabled(true);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
        uiSettings.setCompassEnabled(false);
        // Map padding of 20 on the left and 60 at the bottom, none at the top or right.
        baiduMap.setPadding(20, 0, 0, 60);
        baiduMap.setOnMarkerClickListener(marker -> {
            // While the list is open in state 4, a marker tap only switches to the map state and
            // reports the click, without selecting the dealer.
            if (nearDealerBehavior.getState() == 4) {
                setBehaviorState(6);
                new EventReporter.Builder().setType(Eventor.Type.CLICK)
                        .setCtitle("ditu")
                        .setCrgn("top").build().report();
                return false;
            }
            // The dealer is read back from the marker's extra bundle under extra_data; a marker
            // without it, or with an empty dealer id, is ignored.
            Bundle bundle = marker.getExtraInfo();
            if (bundle != null) {
                NearDealersBean.ListBean dealer = (NearDealersBean.ListBean) bundle.getSerializable("extra_data");
                if (dealer != null) {
                    String dealerId = dealer.getDealerId();
                    if (TextUtils.isEmpty(dealerId)) {
                        return false;
                    }
                    // Tapping the selected marker again opens the detail page and leaves the icons
                    // alone.
                    if (((NearDealersMapPresenter) presenter).isSameDealer(selectedDealer, dealer)) {
                        // 判断当前的点是否已经选中了
                        startActivity(CarDealerDetailActivity.createIntent(this,
                                3,
                                AppInfoUtils.getPrimaryConfig(), "",
                                dealer.getDealerId(), "", dealer.getMasterId()));
                    } else {
                        ((NearDealersMapPresenter) presenter).refreshMarkerIcon();
                        // refreshMarkerIcon runs before the selection changes, and the marker's
                        // current icon is handed to the presenter before it is swapped for the big
                        // one.
                        selectedDealer = dealer;
                        ((NearDealersMapPresenter) presenter).setSelectedMarker(marker);
                        ((NearDealersMapPresenter) presenter).setMarkerIcon(marker.getIcon());
                        marker.setIcon(((NearDealersMapPresenter) presenter).createBigMarkerIcon(this, dealer));
                        // 点击经销商上报
                        new EventReporter.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setCtitle("jignxiaoshanglvdian")
                                .setPfromId(dealerId)
                                .build()
                                .report();
                        // Centers on the dealer's coordinates, parsed from the bean's strings,
                        // before opening its detail page.
                        MapUtil.moveTo(new LatLng(Double.parseDouble(dealer.getMapLat()), Double.parseDouble(dealer.getMapLng())), baiduMap);
                        startActivity(CarDealerDetailActivity.createIntent(this,
                                3,
                                AppInfoUtils.getPrimaryConfig(), "",
                                dealer.getDealerId(), "", dealer.getMasterId()));
                    }
                }
            }
            return false;
        });
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A map tap matters only with the list open in state 4, where it reports the click
                // and switches to the map state.
                if (nearDealerBehavior.getState() == 4) {
                    new EventReporter.Builder().setType(Eventor.Type.CLICK)
                            .setCtitle("ditu")
                            .setCrgn("top").build().report();
                    setBehaviorState(6);
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    private boolean pendingLogin;

    /**
     * Kept in a field so onDestroy can remove it if no location result arrives first.
     */
    private BaseLocationListener locationListener;

    private void requestLocationPermission() {
        ((NearDealersMapPresenter) presenter).checkLocationPermission(this, new PermissionCallback() {
            @Override
            public void onGranted(List<String> list) {
                // Waits for one location result, then reloads the dealers around it.
                LocationHelper.getInstance().addListener(locationListener = new BaseLocationListener() {
                    @Override
                    public void onLocationSuccess(PosType posType, float latitude, float longitude, String city, String cityName) {
                        LocationHelper.getInstance().removeListener(this);
                        loadDealers();
                    }

                    @Override
                    public void onLocationFailed(String error) {
                        LocationHelper.getInstance().removeListener(this);
                    }

                    @Override
                    protected void onLocationError(PosType posError, String info) {
                        LocationHelper.getInstance().removeListener(this);
                    }
                });
                LocationHelper.getInstance().setCallback((LocationCallback) null);
            }

            @Override
            public void onDenied(List<String> list) {
                if (pendingLogin) {
                    LocationPermissionChecker.openPermissionSettings(NearDealersWithMapActivity.this);
                    pendingLogin = false;
                }
            }
        });
    }

    private void loadDealers() {
        // Starts over at page 1 with load state 2 and panel state 6; the first-page tag tells
        // onRequestSuccess to replace the rows rather than append them.
        page = 1;
        loadMoreWrapper.setLoadState(2);
        setBehaviorState(6);
        ((NearDealersMapPresenter) presenter).loadNearDealers(GET_NEAR_DEALERS_TAG, cityId, masterId, masterName,
                ((NearDealersMapPresenter) presenter).getBrowsedSerialIds(), PAGE_SIZE, page);
    }

    @OnClick(R2.id.carmodel_iv_back)
    public void onBackActivity() {
        finish();
    }

    @OnClick(R2.id.carmodel_tv_tip)
    public void onShowDealerList() {
        ((NearDealersMapPresenter) presenter).slideOut(mTipView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mTipView.setVisibility(View.GONE);
                setBehaviorState(4);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a brand list result, the new name and id are shown and the first page is reloaded.
        if (requestCode == 12129
                && resultCode == RESULT_OK && data != null) {
            masterName = data.getStringExtra("masterName");
            masterId = data.getStringExtra("masterId");
            mTvMasterName.setText(masterName);
            loadDealers();
        }
        if (requestCode == REQUEST_CODE_CITY && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra(KEY_CITY);
            // The city comes back as JSON. Null fields become empty strings so the comparison and
            // the label need no null checks, and picking the current city again returns without a
            // reload.
            CommonCityBean resultCity = GsonUtils.getGson().fromJson(result, CommonCityBean.class);
            if (resultCity == null) {
                return;
            }
            if (resultCity.shortName == null) {
                resultCity.shortName = "";
            }
            if (resultCity.cityId == null) {
                resultCity.cityId = "";
            }
            if (cityId.equals(resultCity.cityId)) {
                return;
            }
            cityId = resultCity.cityId;
            cityName = resultCity.shortName;
            mTvCity.setText(cityName);
            loadDealers();


        }
    }

    @OnClick({R2.id.carmodel_tv_master_name,
            R2.id.carmodel_tv_city})
    public void onViewClicked(View view) {
        // A brand tap is reported and then opens the brand list for a result; a city tap opens the
        // picker with REQUEST_CODE_CITY so onActivityResult can match the reply.
        int i = view.getId();
        if (i == R.id.carmodel_tv_master_name) {
            EventReporter.trackRefTypeClick("qiehuanpinpai", "", "car_model");
            BrandListActivity.startForResult(this, true);
        } else if (i == R.id.carmodel_tv_city) {
            startActivityForResult(
                    CityChooseNavigator.createCityChooseIntent(
                            this,
                            "",
                            KEY_CITY,
                            0),
                    REQUEST_CODE_CITY);
        }
    }
}
