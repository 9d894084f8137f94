/*
 * Shows a paged list of dealers for one car, with the sort order and analytics labels chosen by
 * the page tag passed in at creation. On lazy load it builds the refresh layout, recycler view and
 * loading overlay, then fetches two header texts and asks the presenter for page one. Presenter
 * callbacks return through onRequestSuccess and onRequestFail, which tell a first-page refresh
 * from a next-page load by the tag string. Refresh results arrive wrapped in a cache result, so
 * disk data can be shown before remote data, and hasListData carries what the disk pass found into
 * the remote pass. Rows are reported to analytics when scrolling stops or the page becomes
 * visible, and row clicks are dispatched by an integer type code to navigation, phone, city-choice
 * and label actions.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarStyleDealerListPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarStyleDraroNoDealerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.EmptyDealerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarStyleDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeEmptyDealerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.CollectionUtils;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.view.activity.CarStyleDetailActivity;
import com.ralvadex.carmodel.widget.header_viewpager.ScrollableHelper;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.EmptyUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.router.Router;
import com.drarono.router.service.ServiceBuilder;

import io.reactivex.disposables.Disposable;

public class CarStyleItemListFragment extends CarModelIntroduceBaseFragment implements ScrollableHelper.ScrollableContainer, Loading.OnReloadListener, OnLoadmoreListener {
    private static final String TAG = "CarStyleItemListFragmen";

    private BPRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MultiTypeAdapter adapter;
    private Loading loading;

    private String carId = "";
    private String serialId;
    private String serialName;

    /**
     * Passed with each first-page request and matched in the callbacks. Because it is final and
     * set from a literal, it counts as a constant, which the switch cases over tag require;
     * tagLoadData is used the same way for next-page requests.
     */
    public final String tagRefreshData = "S_TAG_REFRESH_DATA";
    public final String tagLoadData = "S_TAG_LOAD_DATA";

    /**
     * Sort code sent with every request. onCreate sets it from the page tag: recommend gives 1,
     * reduceprice gives 2, nearest gives 4. Any other tag keeps the default of 1.
     */
    private int sortType = 1;

    /**
     * Set only on the recommend page, to true when the response flag is 1. It chooses the ctitle
     * reported for a dealer-detail click.
     */
    private boolean hasMoreRecommend;
    /**
     * Written only when a disk-cache result arrives. It tells onRequestFail whether to show the
     * error overlay and tells showRemoteData whether cached rows are already on screen.
     */
    private boolean hasListData;
    private Disposable disposable;
    /**
     * Filled asynchronously by fetchEntranceText and null until that callback runs.
     */
    private String subTitle;
    private String pageTag2 = "";//recommend  reduceprice  nearest
    /**
     * Filled by fetchPhoneText and returned by isUserVisible; it stays "" until the text arrives.
     */
    private String headerTitle = "";

    /**
     * Each call builds a fresh presenter through createPresenter, so repeated calls do not return
     * the same object.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public BasePresenter getPendingIndexes() {
        return createPresenter();
    }

    /**
     * The three arguments are read back in onCreate. pageTag decides both sortType and the
     * analytics labels.
     */
    public static CarStyleItemListFragment newInstance(String pageTag, String carId, String serialId) {

        Bundle args = new Bundle();
        CarStyleItemListFragment fragment = new CarStyleItemListFragment();
        args.putString("pageTag", pageTag);
        args.putString("carId", carId);
        args.putString("serialId", serialId);
        fragment.setArguments(args);
        return fragment;
    }

    public String isUserVisible() {
        return headerTitle;
    }

    /**
     * Arguments are read before super.onCreate runs. With no arguments, carId stays "", pageTag2
     * stays "", sortType stays 1 and serialId stays null. The tag is matched here ignoring case.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            serialId = arguments.getString("serialId", "");
            carId = arguments.getString("carId", "");
            pageTag2 = arguments.getString("pageTag", "");
            if ("recommend".equalsIgnoreCase(pageTag2)) {
                sortType = 1;
            } else if ("reduceprice".equalsIgnoreCase(pageTag2)) {
                sortType = 2;
            } else if ("nearest".equalsIgnoreCase(pageTag2)) {
                sortType = 4;
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_style_dealer_list;
    }

    /**
     * Views must exist before subscribeData, because the request callbacks use loading and
     * refreshLayout.
     */
    @Override
    public void onLazyLoad() {
        initViews();
        subscribeData();
    }

    /**
     * Only position 1004 triggers a refetch of the header texts and of page one. Every other
     * position is ignored.
     */
    @Override
    public void onPageChanged(int position) {
        if (position == 1004) {
            subscribeData();
        }
    }

    /**
     * The ViewStub is inflated first so that the later findViewById calls can find the refresh
     * layout, list and container inside it. Pull-to-refresh is turned off and load-more is on, so
     * the list grows only by paging.
     */
    private void initViews() {

        ((ViewStub) rootView.findViewById(R.id.carmodel_view_sub)).setVisibility(View.VISIBLE);

        refreshLayout = (BPRefreshLayout) rootView.findViewById(R.id.carmodel_refresh);
        refreshLayout.init();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.carmodel_rlv);

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter's items come from the presenter's data list. reportVisibleDealers indexes
        // into that same list by adapter position.
        getOrCreateAdapter().setItems(((CarStyleDealerListPresenter) presenter).getDataList());
        // 添加divider
        int i = (int) ResourceUtils.getResources().getDimension(R.dimen.x20);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(i, 0, i, 0);
        recyclerView.setAdapter(getOrCreateAdapter());
        recyclerView.addItemDecoration(itemDecoration);

        // Rows are reported only when scrolling comes to rest, not on every scroll step.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleDealers();
                }
            }
        });

        // The overlay covers the container view, and its retry button calls reload on this
        // fragment.
        loading = Loading.create(activity3, (ViewGroup) rootView.findViewById(R.id.carmodel_container));
        loading.setOnReloadListener(this);
    }

    /**
     * Reads the visible range from the layout manager and reports one content event per visible
     * row that lies inside the data list. Each event carries the dealer id, a label chosen by the
     * exact page tag ("" for unknown tags), the 1-based position and carId. Any exception ends the
     * whole pass and is only printed.
     */
    private void reportVisibleDealers() {
        try {
            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // When nothing is visible, the layout manager returns -1 for the first position, so
            // this guard skips the loop.
            if (lastVisibleItemPosition - firstVisibleItemPosition >= 0 && firstVisibleItemPosition >= 0) {
                for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                    if (i < ((CarStyleDealerListPresenter) presenter).getDataList().size()) {
                        String tag2_pid = "";
                        if ("recommend".equals(pageTag2)) {
                            tag2_pid = "tuijian";
                        } else if ("reduceprice".equals(pageTag2)) {
                            tag2_pid = "jiangjiazuiduo";
                        } else if ("nearest".equals(pageTag2)) {
                            tag2_pid = "fujin";
                        }

                        // Every counted row must hold a MultiTypeCarStyleDraroNoDealerBean. A row of
                        // another type throws on the cast, and the catch below ends the whole
                        // pass, so the rows after it go unreported.
                        MultiTypeCarStyleDraroNoDealerBean beanLM = (MultiTypeCarStyleDraroNoDealerBean) ((CarStyleDealerListPresenter) presenter).getDataList().get(i);
                        if (beanLM != null) {
                            // The position string is built left to right as a number and then
                            // text: row index 2 gives 2 + 1 = 3, then "3".
                            EventReporter.trackContentRefClick(beanLM.getBean().getDealerId(), "dealer", tag2_pid, i + 1 + "", carId, "car_model");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Both text fetches are handed to the presenter's addDisposable, so the presenter holds their
     * subscriptions. Their callbacks may run before or after the first-page request that follows.
     */
    private void subscribeData() {
        ((CarStyleDealerListPresenter) presenter).addDisposable(ConsultTextManager.getInstance().fetchPhoneText(text -> {
            headerTitle = text;
        }));
        ((CarStyleDealerListPresenter) presenter).addDisposable(ConsultTextManager.getInstance().fetchEntranceText(text -> {
            subTitle = text;
        }));
        requestRefreshData();
    }

    /**
     * The page index is reset to 1 before each first-page request. This means reload and
     * onPageChanged always restart from the top, and later load-more calls continue from whatever
     * index the presenter then holds.
     */
    private void requestRefreshData() {
        ((CarStyleDealerListPresenter) presenter).setPageIndex(1);
        ((CarStyleDealerListPresenter) presenter).requestDealerList(tagRefreshData, ((CarStyleDealerListPresenter) presenter).getPageIndex(), carId, AppInfoUtils.getPrimaryConfig(), sortType);
    }

    /**
     * Builds the adapter once and returns the same instance on every later call. Both row types
     * are registered with the shared itemListener, so all row clicks reach the switch below.
     */
    private MultiTypeAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeCarStyleDraroNoDealerBean.class, new CarStyleDraroNoDealerAdapter(activity3, itemListener, this));
            adapter.register(MultiTypeEmptyDealerBean.class, new EmptyDealerAdapter(activity3, itemListener));
        }
        return adapter;
    }

    public CarStyleDealerListPresenter createPresenter() {
        return new CarStyleDealerListPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        BPRefreshLayout refreshLayout = this.refreshLayout;
        switch (tag) {
            case tagRefreshData:
                break;
        }
    }

    /**
     * The two tags carry different response shapes. Refresh responses are CacheResult wrappers,
     * unpacked in handleResponse, while load-more responses are cast straight to
     * CarSerialVendorListResponseBean. The overlay is set to SUCCESS before unpacking, even if
     * handleResponse then returns early.
     */
    @Override
    public void onRequestSuccess(String tag, Object response) {
        switch (tag) {
            case tagRefreshData:
                loading.setStatus(Loading.Status.SUCCESS);
                handleResponse(response);
                break;
            case tagLoadData:
                CarSerialVendorListResponseBean loadDataBean = (CarSerialVendorListResponseBean) response;
                ((CarStyleDealerListPresenter) presenter).showLoadMoreData(refreshLayout, loading, loadDataBean, false, getOrCreateAdapter());
                break;
        }

    }

    /**
     * A failed refresh shows the error overlay only when no cached list has been shown, so cached
     * rows stay visible. A failed load-more only stops the load-more indicator.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case tagRefreshData:
                if (!hasListData) {
                    loading.setStatus(Loading.Status.ERROR, "请求失败", "重试");
                }
                break;
            case tagLoadData:
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                }
                break;
        }
    }

    /**
     * Unwraps CacheResult, then an HttpResult with status 1, then CarSerialVendorListResponseBean.
     * Any mismatch at a step returns without changing the screen. On the recommend page, a flag of
     * 0 shows the dealer tab on CarStyleDetailActivity; a flag of 1 hides it and sets
     * hasMoreRecommend; a flag of 2 hides the tab and clears hasMoreRecommend.
     */
    private void handleResponse(Object response) {
        CacheResult cacheResult = (CacheResult) response;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object result = cacheResult.getData();
        if (result == null || !(result instanceof HttpResult)) {
            return;
        }
        HttpResult httpResult = (HttpResult) result;
        if (1 != httpResult.status) {
            return;
        }

        Object data = httpResult.data;
        if (null == data || !(data instanceof CarSerialVendorListResponseBean)) {
            return;
        }
        CarSerialVendorListResponseBean baseInfo = (CarSerialVendorListResponseBean) data;
        if (baseInfo == null) {
            return;
        }

        // Only Disk and Remote results are handled; any other source is ignored.
        switch (resultFrom) {
            case Disk:
                if ("recommend".equals(pageTag2)) {
                    if (activity3 instanceof CarStyleDetailActivity) {
                        ((CarStyleDetailActivity) activity3).setDealerTabVisible(baseInfo.getFlag() == 0);
                    }
                    hasMoreRecommend = (baseInfo.getFlag() == 1);
                }
                // 是否有缓存数据
                hasListData = baseInfo != null && !CollectionUtils.isEmpty(baseInfo.getList());
                ((CarStyleDealerListPresenter) presenter).showCacheData(refreshLayout, loading, baseInfo, true, getOrCreateAdapter());
                break;
            case Remote:
                if ("recommend".equals(pageTag2)) {
                    if (activity3 instanceof CarStyleDetailActivity) {
                        ((CarStyleDetailActivity) activity3).setDealerTabVisible(baseInfo.getFlag() == 0);
                    }
                    hasMoreRecommend = (baseInfo.getFlag() == 1);
                }
                ((CarStyleDealerListPresenter) presenter).showRemoteData(refreshLayout, loading, baseInfo, true, getOrCreateAdapter(), hasListData);
                break;
        }
    }

    /**
     * Hands the list to the scrolling header container. It is null until initViews has run.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    /**
     * Only the ERROR status starts a new first-page request; other statuses do nothing.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            requestRefreshData();
        }
    }

    /**
     * Type codes come from the two row adapters. Type 3 opens dealer detail, types 1 and 4 start a
     * phone call through the router, type 1022 opens city choice, type 2 opens a city-choice
     * variant, and type 5 toggles a row label. Unknown codes do nothing.
     */
    OnItemClickListener itemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int type, Object bean, View view, int holderPosition) {
            switch (type) {
                case 3:// 经销商详情
                    {

                        String dealerId = ((CarModelCommonVendorBean) bean).getDealerId();
                        String serialId = ((CarModelCommonVendorBean) bean).getSerialId();
                        // A row without a dealer id stops here, before any event is reported or
                        // navigation starts.
                        if (TextUtils.isEmpty(dealerId)) {
                            return;
                        }

                        String crgn = "";
                        if ("recommend".equals(pageTag2)) {
                            crgn = "tuijian";
                        } else if ("reduceprice".equals(pageTag2)) {
                            crgn = "jiangjiazuiduo";
                        } else if ("nearest".equals(pageTag2)) {
                            crgn = "fujin";
                        }

                        // Only the recommend page can set hasMoreRecommend, so other pages always
                        // report the second title.
                        String ctitle = hasMoreRecommend ? "yidichexingjingxiaoshangkapian" : "jingxiaoshangkapian";

                        new EventReporter.Builder().setType(Eventor.Type.CLICK)
                                .setCtitle(ctitle)
                                .setCrgn(crgn)
                                .setRefid(serialId)
                                .setPid("car_model")
                                .setPfromId(dealerId)
                                .setReftitle("dealer").build().report();

                        // Integer.valueOf throws NumberFormatException if the dealer id is not a
                        // decimal integer.
                        Intent intent = CarDealerDetailActivity.createIntent(getHostActivity(), 2, AppInfoUtils.getPrimaryConfig(), carId, Integer.valueOf(dealerId), StringUtils.nullToEmpty(serialId));
                        startActivity(intent);
                    }
                    break;
                case 1:
                    if (bean instanceof CarModelCommonVendorBean) {
                        // Uses the fragment's serialId field together with the default sale's
                        // vendor id and mobile number from the bean, and leaves carId empty.
                        ServiceBuilder.MethodParamsBuilder builder = Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/clues.core")
                                .setMethodValue("callPhone")
                                .addMethodParams("key_activity", activity3)
                                .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                                .addMethodParams("key_carId", "")
                                .addMethodParams("key_type", 1)
                                .addMethodParams("key_id", StringUtils.nullToEmpty(((CarModelCommonVendorBean) bean).getDefaultSale().getVendorId()))
                                .addMethodParams("key_salerId", "")
                                .addMethodParams("key_phone", StringUtils.nullToEmpty(((CarModelCommonVendorBean) bean).getDefaultSale().getScMobile()))
                                .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                                .addMethodParams("key_crgn", "")
                                .addMethodParams("key_ptitle", Eventor.getCurrentPage());
                        builder.execute();
                    }
                    break;

                case 1022:
                    // Started on the host activity with request code 11, so the result is
                    // delivered to the activity, not to this fragment's onActivityResult.
                    activity3.startActivityForResult(CityChooseNavigator.createCityChooseIntent(activity3,
                            "", "S_CAR_STYLE_PARAMS_KEY", 0), 11);
                    break;

                case 2:
                    if (bean instanceof CarModelCommonVendorBean) {
                        CarModelCommonVendorBean vendorBean = (CarModelCommonVendorBean) bean;
                        String dealerId = vendorBean.getDealerId();
                        String beanCarId = vendorBean.getCarId();
                        // Both the dealer id and the car id must be non-empty. Login state changes
                        // only the crgn label sent with the event and the launch.
                        if (!EmptyUtils.isEmpty(dealerId) && !EmptyUtils.isEmpty(beanCarId)) {
                            if (ModuleRouter.isLoggedIn()) {
                                new EventReporter.Builder()
                                        .setType(Eventor.Type.CLICK)
                                        .setCtitle("xundijia")
                                        .setCrgn("jingxiaoshangliebiaodenglu")
                                        .setRefid(serialId)
                                        .setPid("car_model").build().report();
                                CityChooseNavigator.launchCityChooseVariant(activity3, serialId, beanCarId, dealerId,
                                        "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "jingxiaoshangliebiaodenglu");
                            } else {
                                new EventReporter.Builder()
                                        .setType(Eventor.Type.CLICK)
                                        .setCtitle("xundijia")
                                        .setCrgn("jingxiaoshangliebiao")
                                        .setRefid(serialId)
                                        .setPid("car_model").build().report();
                                CityChooseNavigator.launchCityChooseVariant(activity3, serialId, beanCarId, dealerId,
                                        "xundijia", StringUtils.nullToEmpty(Eventor.getCurrentPage()), "jingxiaoshangliebiao");
                            }
                        }
                    }
                    break;
                case 4:
                    if (bean instanceof CarModelCommonVendorBean) {
                        CarModelCommonVendorBean vendorBean = (CarModelCommonVendorBean) bean;
                        // This local serialId hides the field, so both the event refid and
                        // key_serialId use the bean's serial id.
                        String serialId = vendorBean.getSerialId();
                        new EventReporter.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setCtitle("400dianhua")
                                .setCrgn("liebiao")
                                .setRefid(serialId)
                                .setPid("car_model").build().report();
                        Router.callMethod()
                                .setServicePath("ralvadex://draronoApp/clues.core")
                                .setMethodValue("callPhone")
                                .addMethodParams("key_activity", activity3)
                                .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                                .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                                .addMethodParams("key_type", 1)
                                .addMethodParams("key_id", StringUtils.nullToEmpty((vendorBean.getDealerId())))
                                .addMethodParams("key_salerId", "")
                                .addMethodParams("key_phone", StringUtils.nullToEmpty(vendorBean.getCallCenterNumber()))
                                .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                                .addMethodParams("key_crgn", StringUtils.nullToEmpty("liebiao"))
                                .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                                .execute();
                    }
                    break;
                case 5:
                    if (bean instanceof CarModelCommonVendorBean) {
                        CarModelCommonVendorBean itemBean = (CarModelCommonVendorBean) bean;
                        // Only a label of type 1 is toggled. notifyItemChanged redraws just the
                        // clicked row at holderPosition.
                        if (itemBean.label != null && itemBean.label.type == 1) {
                            itemBean.label.setShowStatus();
                            adapter.notifyItemChanged(holderPosition);
                            new EventReporter.Builder().setType(Eventor.Type.CLICK)
                                    .setCtitle("youhuitiaojianleixing")
                                    .setPid("car_model")
                                    .setRefid(carId).build().report();
                        }
                    }
                    break;
            }

        }
    };

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMoreData();
    }

    /**
     * Passes the presenter's current page index as it stands. This fragment only ever resets that
     * index to 1.
     */
    private void loadMoreData() {
        ((CarStyleDealerListPresenter) presenter).requestMoreDealerList(tagLoadData, ((CarStyleDealerListPresenter) presenter).getPageIndex(), carId, AppInfoUtils.getPrimaryConfig(), sortType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the raw page tag, for example "nearest", not a display title.
     */
    @Override
    public String getCurrentTitle() {
        return pageTag2;
    }

    /**
     * After the base title update, visible rows are reported if the fragment is visible to the
     * user. Before initViews runs, recyclerView is null, and the catch inside reportVisibleDealers
     * absorbs the resulting exception.
     */
    @Override
    public void setCurrentTitle(String title) {
        super.setCurrentTitle(title);

        try {
            if (getUserVisibleHint()) {
                reportVisibleDealers();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Null until fetchEntranceText has delivered its text.
     */
    public CharSequence getSubTitle() {
        return this.subTitle;
    }
}
