/*
 * Shows the dealer list for one vehicle series, loaded page by page through
 * CarBuyDealerListPresenter into a RecyclerView whose footer loads more. initViews reads the
 * arguments, builds the views and calls bindCallbacks, which subscribes to the consult texts and
 * requests page 1. The presenter reports back through onRequestStart, onRequestSuccess and
 * onRequestFail, and the tag passed with each request tells a refresh from a load-more. A refresh
 * result is a CacheResult from disk or from the remote service, and hasCachedData keeps a failed
 * remote refresh from hiding a list already shown from disk. Item clicks go through actionListener
 * to a phone call, the dealer detail screen or the city chooser, and exposure events fire when
 * scrolling stops or the page becomes visible.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarBuyDealerListPresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.BuyDraroNoDealerAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemClickListener;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CityChooseNavigator;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.header_viewpager.HeaderContainer;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.ApiStatus;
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

/**
 * 买车车型定制版车系页-经销商tab
 */
public class CarBuyDealerListFragment extends BaseWrapperFragment<CarBuyDealerListPresenter> implements HeaderContainer.ScrollableContainer, Loading.OnReloadListener, OnLoadmoreListener{
    /**
     * Request tags sent to the presenter and echoed back to the callbacks; being final with
     * constant initializers makes them constant variables, which the switch statements need to use
     * them as case labels.
     */
    public final String loadDataTag = "S_TAG_LOAD_DATA";
    public final String refreshDataTag = "S_TAG_REFRESH_DATA";
    private static final String logTag = "CarBuyDealerListFragmen";
    /**
     * Built in the constructor and handed to BuyDraroNoDealerAdapter in getOrCreateAdapter, so
     * every list item click lands in its contentType switch.
     */
    OnItemClickListener actionListener;
    FrameLayout emptyContainer;
    /**
     * Set through setStatusListener; on each disk or remote first-page result it is told whether
     * the response flag is 0.
     */
    EmptyStatusListener statusListener;
    private Loading loading;
    private MultiTypeAdapter adapter;
    private BPRefreshLayout refreshLayout;
    private ViewStub emptyStub;
    private RecyclerView recyclerView;
    /**
     * Becomes true only when setupListViews runs to the end and creates loading; while it is
     * false, onVisible and refreshData run view setup again.
     */
    private boolean viewReady = false;
    /**
     * Receives the phone text from ConsultTextManager and is returned by getPageKey; it stays ""
     * until that text arrives.
     */
    private String pageKey = "";
    private String serialId = "";
    /**
     * Set after a disk result is shown and cleared by refreshData; while true, a failed refresh
     * leaves the list visible, and it is also passed to updateFirstPageWithFlag.
     */
    private boolean hasCachedData;
    /**
     * True when the latest first page had flag 1; it only changes while statusListener is set, and
     * it picks the ctitle for dealer card clicks.
     */
    private boolean isYidiChexing;
    private int tabIndex;
    private String cityName;
    /**
     * Sent with every refresh and load-more request; initViews maps tab index 0 to 1 and index 1
     * to 4, and any other index keeps 1.
     */
    private int requestType = 1;



    public CarBuyDealerListFragment() {
        actionListener = new OnItemClickListener() {
            @Override
            public void onItemClick(int contentType, Object data, View v, int position) {
                // The adapter reports a content type: 1 and 4 place a phone call through the
                // Router "callPhone" method, 3 opens the dealer detail screen, 2 opens the city
                // chooser for a price inquiry, and any other value does nothing.
                switch (contentType) {
                    case 1:
                        if (data instanceof CarModelCommonVendorBean) {
                            // Type 1 takes the vendor id and mobile number from the item's default
                            // sale, and sends empty car id and crgn values.
                            ServiceBuilder.MethodParamsBuilder builder = Router.callMethod()
                                    .setServicePath("ralvadex://draronoApp/clues.core")
                                    .setMethodValue("callPhone")
                                    .addMethodParams("key_activity", mContext)
                                    .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                                    .addMethodParams("key_carId", "")
                                    .addMethodParams("key_type", 1);
                            CarModelCommonVendorBean vendorSale = (CarModelCommonVendorBean) data;
                            builder.addMethodParams("key_id", StringUtils.nullToEmpty(vendorSale.getDefaultSale().getVendorId()))
                                    .addMethodParams("key_salerId", "")
                                    .addMethodParams("key_phone", StringUtils.nullToEmpty(vendorSale.getDefaultSale().getScMobile()))
                                    .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                                    .addMethodParams("key_crgn", "")
                                    .addMethodParams("key_ptitle", Eventor.getCurrentPage())
                                    .execute();
                        }
                        break;
                    case 3: {
                        CarModelCommonVendorBean vendor = (CarModelCommonVendorBean) data;
                        String id = vendor.getDealerId();
                        vendor.getCarId();
                        // An empty dealer id ends the click before any event is reported or screen
                        // opened.
                        if (EmptyUtils.isEmpty(id)) {
                            return;
                        }
                        // Which title is reported depends on the flag of the most recent first
                        // page, through isYidiChexing.
                        String ctitle = isYidiChexing ? "yidichexingjingxiaoshangkapian" : "jingxiaoshangkapian";
                        new EventReporter.Builder()
                                .setType(Eventor.Type.CLICK)
                                .setCtitle(ctitle)
                                .setCrgn("jingxiaoshang")
                                .setPfromId(id)
                                .setRefid(serialId)
                                .setPid("car_model")
                                .setReftitle("dealer")
                                .build().report();
                        // Integer.valueOf throws NumberFormatException unless the dealer id is a
                        // decimal integer string, so the id must be numeric to reach
                        // startActivity.
                        Intent intent = CarDealerDetailActivity.createIntent(getContext(), 1,
                                AppInfoUtils.getPrimaryConfig(),
                                serialId,
                                Integer.valueOf(id),
                                serialId);
                        startActivity(intent);
                        break;
                    }
                    case 4:
                        if (data instanceof CarModelCommonVendorBean) {
                            // Type 4 reports the click first, then calls the item's call-center
                            // number with its dealer id and car id.
                            new EventReporter.Builder()
                                    .setType(Eventor.Type.CLICK)
                                    .setCtitle("400dianhua")
                                    .setCrgn("jingxiaoshang")
                                    .setRefid(serialId)
                                    .setPid("car_model")
                                    .build().report();
                            CarModelCommonVendorBean vendorCallBtn = (CarModelCommonVendorBean) data;
                            String vendorId = vendorCallBtn.getDealerId();
                            String phone = vendorCallBtn.getCallCenterNumber();

                            ServiceBuilder.MethodParamsBuilder builder = Router.callMethod()
                                    .setServicePath("ralvadex://draronoApp/clues.core")
                                    .setMethodValue("callPhone")
                                    .addMethodParams("key_activity", mContext)
                                    .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                                    .addMethodParams("key_carId", StringUtils.nullToEmpty(vendorCallBtn.getCarId()))
                                    .addMethodParams("key_type", 1)
                                    .addMethodParams("key_id", StringUtils.nullToEmpty(vendorId))
                                    .addMethodParams("key_salerId", "")
                                    .addMethodParams("key_phone", StringUtils.nullToEmpty(phone))
                                    .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                                    .addMethodParams("key_crgn", StringUtils.nullToEmpty("jingxiaoshang"))
                                    .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()));
                            builder.execute();
                        }
                        break;
                    case 2:  // 询底价
                        if (data instanceof CarModelCommonVendorBean) {
                            // The click is reported before the ids are checked, so it is counted
                            // even when the chooser is not opened.
                            EventReporter.trackRegionRefOnlyClick("xundijia",
                                    "jingxiaoshangliebiao", serialId);
                            CarModelCommonVendorBean vendor = (CarModelCommonVendorBean) data;
                            String id = vendor.getDealerId();
                            String carId = vendor.getCarId();
                            // The chooser needs both the dealer id and the car id; if either is
                            // empty nothing opens.
                            if (EmptyUtils.isEmpty(id) || EmptyUtils.isEmpty(carId)) {
                                return;
                            }
                            CityChooseNavigator.launchCityChooseWithExtras(mContext,
                                    serialId, carId, id,
                                    "xundijia",
                                    StringUtils.nullToEmpty(Eventor.getCurrentPage()),
                                    "jingxiaoshangliebiao");
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }



    /**
     * Both this and createPresenter go through createDealerListPresenter, so each call builds a
     * new presenter bound to this fragment.
     */
    @Override
    public Object getPresenter() {
        return createDealerListPresenter();
    }

    @Override
    public CarBuyDealerListPresenter createPresenter() {
        return createDealerListPresenter();
    }

    /**
     * Disposes the disposable field only when it is set and still live.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public CarBuyDealerListPresenter createDealerListPresenter() {
        return new CarBuyDealerListPresenter(CarBuyDealerListFragment.this);
    }

    /**
     * initViews reads "index" to choose requestType and "serialId" for every request and click
     * report.
     */
    public static CarBuyDealerListFragment newInstance(int index, String serialId, String cityId) {
        CarBuyDealerListFragment fragment = new CarBuyDealerListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("index", index);
        arguments.putString("serialId", serialId);
        arguments.putString("cityId", cityId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_buy_dealer_list;
    }

    @Override
    public void onVisible() {
        // Does nothing until the fragment is attached and its root view exists.
        if (!isAdded() || mRootView == null) {
            return;
        }

        if (!viewReady) {
            setupListViews();
        }

        // Runs on every visit, so each time the page is shown it subscribes again and reloads page
        // 1.
        bindCallbacks();
    }

    private void bindCallbacks() {
        // Subscriptions go to the presenter's disposables; the lambdas store the delivered texts
        // in pageKey and cityName.
        presenter
                .addDisposable(ConsultTextManager.getInstance().fetchPhoneText(text -> pageKey = text));
        presenter
                .addDisposable(ConsultTextManager.getInstance().fetchEntranceText(text -> cityName = text));

            requestRefreshData();

    }
    /**
     * Items are cleared and hasCachedData reset before the view checks, so even a detached
     * fragment drops its old list and cached state.
     */
    public void refreshData(String cityId) {
        if (presenter != null && presenter.getItems() != null) {
            presenter.getItems().clear();
            hasCachedData = false;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        if (!isAdded() || mRootView == null) {
            return;
        }

        // If the views are not fully built, setup runs again and bindCallbacks issues the request;
        // otherwise loading shows START and page 1 is requested directly.
        if (!viewReady || !isAdded() || mRootView == null || emptyStub == null) {
            setupListViews();
            bindCallbacks();
        } else {
            loading.setStatus(Loading.Status.START);
            requestRefreshData();
        }
    }

    private Disposable disposable;

    private void requestRefreshData() {
        // Resetting the page index to 1 makes the refresh always replace the list from the first
        // page.
        presenter.setPageIndex(1);
        presenter
                .loadVendorList(refreshDataTag,
                        presenter.getPageIndex(),
                        serialId,
                        AppInfoUtils.getPrimaryConfig(),
                        requestType);
    }

    private void setupListViews() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.carmodel_dealer_rlv);
        refreshLayout = (BPRefreshLayout) mRootView.findViewById(R.id.carmodel_dealer_refresh);
        // Pull-to-refresh is turned off and only load-more is on, with this fragment receiving
        // onLoadmore.
        refreshLayout.init();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is backed by the presenter's item list, so presenter updates followed by a
        // notify show up in the RecyclerView.
        getOrCreateAdapter().setItems(presenter.getItems());
        int margin = (int) ResourceUtils.getResources().getDimension(R.dimen.x20);
        SpaceItemDecoration decoration = new SpaceItemDecoration(margin, 0, margin, 0);
        recyclerView.setAdapter(getOrCreateAdapter());
        recyclerView.addItemDecoration(decoration);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only when a scroll settles to idle, not for every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleDealers();
                }
            }
        });

        if (emptyStub == null) {
            emptyStub = (ViewStub) mRootView.findViewById(R.id.carmodel_dealer_stub_scroll_empty);
        }
        // A ViewStub can inflate only once because it leaves its parent, so on a repeated setup
        // inflate throws and setVisibility is applied to the view inflated earlier.
        try {
            emptyStub.inflate();
        } catch (Exception e) {
            emptyStub.setVisibility(View.VISIBLE);
        }

        emptyContainer = (FrameLayout) mRootView.findViewById(R.id.carmodel_dealer_fl_empty_container);
        // Returning here leaves loading unset and viewReady false, so a later onVisible or
        // refreshData tries setup again.
        if (emptyContainer == null) {
            return;
        }

        loading = Loading.create(mContext, emptyContainer);
        loading.setOnReloadListener(this);
        viewReady = true;
    }

    public void onUserVisible() {
        try {
            // Reports exposure only while the user-visible hint is set; any exception, such as
            // views not built yet, is ignored.
            if (getUserVisibleHint()) {
                reportVisibleDealers();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 上报当前可见的经销商曝光
     */
    private void reportVisibleDealers() {
        try {
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
            // laid out, and the check below returns in that case.
            int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int visibleItemCount = lastItem - firstItem;
            if (visibleItemCount < 0 || firstItem < 0) {
                return;
            }
            // Positions are reported 1-based: with items 2 to 5 visible, dealers are reported with
            // positions "3" to "6"; positions beyond the item list are skipped.
            for (int i = firstItem; i <= lastItem; i++) {
                if (i < presenter.getItems().size()) {
                    MultiTypeBuyDraroNoDealerBean multiBean = (MultiTypeBuyDraroNoDealerBean) presenter.getItems().get(i);
                    if (multiBean != null) {
                        EventReporter.trackContentRefClick(multiBean.getBean().getDealerId(), "dealer",
                                "chexingjingxiaoshang", (i + 1) + "", serialId, "car_model");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initViews() {
        this.serialId = getStringArg("serialId");
        tabIndex = getArguments().getInt("index");
        // Tab index from newInstance selects the request type; the mapping is traced on the
        // requestType field.
        if (tabIndex == 0) {
            requestType = 1;
        } else if (tabIndex == 1) {
            requestType = 4;
        }
        // Setting up views then binding callbacks starts the first page-1 request as soon as the
        // views are built.
        setupListViews();
        bindCallbacks();
        setNeedRefresh(false);
    }

    private MultiTypeAdapter getOrCreateAdapter() {
        // Created once, with a single item type, MultiTypeBuyDraroNoDealerBean, tied to
        // BuyDraroNoDealerAdapter with the click listener and this fragment.
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(MultiTypeBuyDraroNoDealerBean.class, new BuyDraroNoDealerAdapter(mContext, actionListener, this));
        }
        return adapter;
    }

    public String getPageKey() {
        return pageKey;
    }


    @Override
    public void onRequestStart(String tag) {
        // Only a refresh shows the START loading state; a load-more shows progress in the refresh
        // layout footer.
        switch (tag) {
            case refreshDataTag:
                loading.setStatus(Loading.Status.START);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            // Refresh data arrives as a CacheResult and is unpacked by handleResponse; load-more
            // data is the response bean itself.
            case refreshDataTag:
                loading.setStatus(Loading.Status.SUCCESS);
                handleResponse(data);
                break;
            case loadDataTag:
                refreshLayout.finishLoadmore();
                CarSerialVendorListResponseBean response = (CarSerialVendorListResponseBean) data;
                // A page with fewer than 20 entries ends paging: 12 entries show no more data, 20
                // keep load-more on, and a null response or list also keeps it on.
                if (response != null && response.getList() != null && response.getList().size() < 20) {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmoreWithNoMoreData();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore();
                    }
                }
                // The presenter appends the page and updates loading and the adapter; the response
                // may be null here.
                presenter.updateNextPage(loading, response, false, getOrCreateAdapter());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case refreshDataTag:
                // The failure state shows only when no disk result was shown, so cached dealers
                // stay visible after a remote error.
                if (!hasCachedData) {
                    if(emptyStub !=null){
                        emptyStub.setVisibility(View.VISIBLE);
                    }
                    loading.setStatus(Loading.Status.FAILURE);
                }
                break;
            case loadDataTag:
                // A failed load-more only stops the footer; the page index and list stay as they
                // were.
                refreshLayout.finishLoadmore();
                break;
            default:
                break;
        }
    }

    private void handleResponse(Object data) {
        final CacheResult cacheResult = (CacheResult) data;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object remoteResult = cacheResult.getData();
        // Each check returns silently: the data must be an HttpResult with status 1 carrying a
        // CarSerialVendorListResponseBean, and loading was already set to SUCCESS by the caller.
        if (remoteResult == null || !(remoteResult instanceof HttpResult)) {
            return;
        }
        HttpResult httpResult = (HttpResult) remoteResult;
        if (1 != httpResult.status) return;
        Object carSerialVendorListResponseBean = httpResult.data;
        if (carSerialVendorListResponseBean == null || !(carSerialVendorListResponseBean instanceof CarSerialVendorListResponseBean)) {
            return;
        }
        CarSerialVendorListResponseBean responseBean = (CarSerialVendorListResponseBean) carSerialVendorListResponseBean;
        // Same rule as for load-more: fewer than 20 entries on the first page ends paging.
        if (responseBean != null && responseBean.getList() != null && responseBean.getList().size() < 20) {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
            }
        }
        // A disk result sets hasCachedData and fills the first page; a remote result records the
        // UI time as a success and passes hasCachedData so the presenter knows a disk list is
        // already shown.
        switch (resultFrom) {
            case Disk:
                if (statusListener != null) {
                    // Flag 0 tells the listener the list is empty, and flag 1 sets isYidiChexing.
                    statusListener.onEmptyStateChanged(responseBean.getFlag() == 0);
                    isYidiChexing = responseBean.getFlag() == 1;
                }
                if (emptyStub !=null) {
                    emptyStub.setVisibility(View.GONE);
                }
                hasCachedData = true;
                presenter.updateFirstPage(loading, responseBean, true, getOrCreateAdapter());
                break;
            case Remote:
                if (statusListener != null) {
                    statusListener.onEmptyStateChanged(responseBean.getFlag() == 0);
                    isYidiChexing = responseBean.getFlag() == 1;
                }
                startStatisticUiTime(ApiStatus.API_SUCCESS);
                if (emptyStub !=null) {
                    emptyStub.setVisibility(View.GONE);
                }
                presenter.updateFirstPageWithFlag(loading, responseBean, true, getOrCreateAdapter(), hasCachedData);
                break;
            default:
                break;
        }
    }


    @Override
    public View getScrollableView() {
        // Stays null until setupListViews has run.
        return recyclerView;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestLoadMore();
    }

    private void requestLoadMore() {
        // Uses the presenter's current page index without resetting it; advancing the index is
        // left to the presenter.
        presenter
                .loadMoreVendorList(loadDataTag, presenter.getPageIndex(),
                        serialId, AppInfoUtils.getPrimaryConfig(), requestType);
    }

    @Override
    public void reload(Loading.Status status) {
        // Only ERROR triggers a page-1 refresh; every other status passed in is ignored.
        if (status == Loading.Status.ERROR) {
            requestRefreshData();
        }
    }

    /**
     * This needs the views built first, since emptyStub and loading are set up in setupListViews.
     * The message says there are no dealers in this area.
     */
    public void showEmptyState() {
        emptyStub.setVisibility(View.VISIBLE);
        loading.setStatus(Loading.Status.EMPTY,
                "该地区暂无经销商"
                , "");
    }

    public void setStatusListener(EmptyStatusListener listener) {
        // The listener is called from handleResponse for each disk or remote first page.
        statusListener = listener;
    }

    public String getCityName() {
        // Returns "" instead of null until the entrance text arrives.
        return cityName == null ? "" : cityName;
    }

    /**
     * isEmpty is true when the first page's flag is 0.
     */
    public interface EmptyStatusListener {
        void onEmptyStateChanged(boolean isEmpty);
    }


}
