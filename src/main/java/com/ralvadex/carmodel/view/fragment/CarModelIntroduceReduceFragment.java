/*
 * Shows a paged list of price-cut entries for one car series inside the car model detail screen,
 * with a car picker that narrows the list to a single car. onLazyLoad inflates the two view stubs,
 * reads the series arguments, wires the list, loading view and load-more footer, then asks the
 * presenter for page 1. The presenter answers through onRequestSuccess and onRequestFail, keyed by
 * the two request tags, and handleResult unpacks the cached or remote HTTP result before
 * showReducePriceList replaces or appends rows and advances pageNo. Empty first pages, and failed
 * ones once this tab becomes current, call CarModelIntroduceActivity.onReducePriceChanged with
 * false unless a car was picked. Scroll stops and tab selection report each visible row through
 * EventReporter.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.CarModelIntroduceReducePresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.SummarizeReduceAdapter;
import com.ralvadex.carmodel.bean.ReducePriceListBean;
import com.ralvadex.carmodel.bean.ReducePriceListBean.ReducePriceBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.ConsultTextManager;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.view.activity.CarPromotionDetailActivity;
import com.ralvadex.carmodel.view.activity.CarSelectorDetailActivity;
import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.TextUtil;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 车型详情页-降价信息
 */
public class CarModelIntroduceReduceFragment extends CarModelIntroduceBaseFragment implements Loading.OnReloadListener, OnLoadmoreListener {

    private static final String TAG = "CarModelIntroduceReduce";

    @BindView(R2.id.viewstub_reduce_price)
    ViewStub mViewstubReducePrice;

    @BindView(R2.id.carmodel_reduce_stub_scroll_empty)
    ViewStub mViewStubLoading;

    @BindView(R2.id.carmodel_reduce_nsv_content)
    FrameLayout mFlContent;

    Unbinder unbinder;
    /**
     * 车型id
     */
    private String serialId;

    /**
     * 车型名称
     */
    private String serialName;

    /***
     *车型id
     */
    private String carId;
    /**
     * 降价与提车适配器
     */
    private SummarizeReduceAdapter adapter;

    /**
     * 降价与提车列表分页大小
     */
    private static final int PAGE_SIZE = 15;
    /**
     * 题车车型选择key
     */
    private final String selectedCarKey = "SELECTED_CAR_REDUCE";

    /**
     * 接受降价与提车数据
     */
    private final String reducePriceTag = "REDUCE_PRICE";
    /**
     * 接受降价与提车数据
     */
    private final String reducePriceMoreTag = "REDUCE_PRICE_MORE";
    /**
     * 降价提车车型选择标记 true 重新选车刷新
     */
    boolean carSelected = false;
    /**
     * 加载展示
     */
    private Loading loading;

    /**
     * This and the three views below are found in onLazyLoad and stay null until then, so code
     * reaching them earlier fails; trackVisibleItems catches that case.
     */
    RecyclerView reducePriceRecycler;

    BPRefreshLayout refreshLayout;

    /**
     * 加载空和加载失败的容器
     */
    FrameLayout emptyContainer;

    /**
     * 无数据时的容器
     */
    NestedScrollView scrollEmpty;
    /**
     * 下一次请求的页码
     */
    private int pageNo = 1;

    /**
     * The same list instance is handed to the adapter in setupViews and again through setItems, so
     * clearing or appending here followed by notifyDataSetChanged is what changes the displayed
     * rows. pageNo, above, is the page the next request asks for: loadFirstPage resets it to 1 and
     * it rises by one only after a page is shown, so a failed load-more asks for the same page
     * again.
     */
    private List<ReducePriceBean> reducePriceList = new ArrayList<>();

    /**
     * True after a first page that failed, came back null or came back empty, and reset by every
     * onRequestSuccess; setCurrentTitle reads it to tell the activity the tab has no price cuts.
     */
    private boolean loadFailed = false;

    /**
     * Both presenter hooks go through isUserVisible, so each call returns a different presenter
     * instance.
     */
    @Override
    public Object getPresenter() {
        return isUserVisible();
    }

    @Override
    public BasePresenter createPresenter() {
        return isUserVisible();
    }

    /**
     * 页面创建
     *
     * @param serialId
     * @return
     */
    public static CarModelIntroduceReduceFragment newInstance(String serialId, String serialName) {
        // The keys must match readArguments, which rereads them on every onLazyLoad.
        CarModelIntroduceReduceFragment fragment;
        fragment = new CarModelIntroduceReduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("serialId", serialId);
        bundle.putString("serialName", serialName);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (v != null) {
            unbinder = ButterKnife.bind(this, v);
        }
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_summarize_reduce;
    }


    /**
     * Only constructs a new CarModelIntroduceReducePresenter bound to this fragment on every call.
     */
    public CarModelIntroduceReducePresenter isUserVisible() {
        return new CarModelIntroduceReducePresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 获取车型id
     */
    private void readArguments() {
        // Runs from onLazyLoad, so serialId and serialName stay null until the tab first loads;
        // without an arguments bundle they keep their previous values.
        if (getArguments() != null) {
            serialId = getArguments().getString("serialId");
            serialName = getArguments().getString("serialName");
        }
    }

    @Override
    public void onLazyLoad() {
        // ViewStub.inflate throws once the stub has been replaced, and a replaced stub has no
        // parent, so these checks let onLazyLoad run more than once.
        if (mViewStubLoading.getParent() != null) {
            mViewStubLoading.inflate();
        }
        if (mViewstubReducePrice.getParent() != null) {
            mViewstubReducePrice.inflate();
        }
        // These ids belong to the inflated stub layouts, so the lookups must come after the
        // inflation above.
        reducePriceRecycler = mFlContent.findViewById(R.id.carmodel_reduce_rlv_reduce_price);
        refreshLayout = mFlContent.findViewById(R.id.carmodel_reduce_price_refresh);
        emptyContainer = mFlContent.findViewById(R.id.carmodel_reduce_fl_empty_container);
        scrollEmpty = mFlContent.findViewById(R.id.carmodel_reduce_scroll_empty);
        // readArguments must precede loadFirstPage, whose request sends serialId, and setupViews
        // must precede it too, because loadFirstPage uses the adapter, loading view and refresh
        // layout it sets up.
        readArguments();
        setupViews();
        loadFirstPage();
    }

    /**
     * 上报当前可见条目的曝光
     */
    private void trackVisibleItems() {
        // Any exception, such as a null recycler before onLazyLoad or a different layout manager
        // type, only drops this exposure report.
        try {
            RecyclerView recyclerView = reducePriceRecycler;
            // Example: with rows 3 to 6 on screen, first is 3, last is 6, offset is 3, and
            // positions 4, 5, 6 and 7 are reported as 1-based. Both calls return -1 when nothing
            // is laid out, which the check below stops.
            int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int offset = last - first;
            if (offset < 0 || first < 0) return;
            for (int i = first; i <= last; i++) {
                // Visible positions past the end of reducePriceList are skipped rather than read.
                if (i >= reducePriceList.size()) continue;
                ReducePriceBean bean = reducePriceList.get(i);
                if (bean != null)
                    EventReporter.trackContentRefClick(bean.getNewsId(), "promote_news", "jingxiaoshang", i + 1 + "", serialId, "car_model");
            }
        } catch (Exception E) {

        }

    }

    /**
     * 初始化降价列表
     */
    private void setupViews() {
        reducePriceRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // The consult text requests are registered with the presenter through addDisposable, and
        // their callbacks fill in the adapter's phone and ask-price labels.
        adapter = new SummarizeReduceAdapter(activity, reducePriceList);
        ((CarModelIntroduceReducePresenter) presenter).addDisposable(ConsultTextManager.getInstance().fetchPhoneText(text -> adapter.setPhoneText(text)));
        ((CarModelIntroduceReducePresenter) presenter).addDisposable(ConsultTextManager.getInstance().fetchEntranceText(text -> adapter.setAskPriceText(text)));
        reducePriceRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is reported once scrolling
                // stops, not during the scroll.
                if (newState == 0) {
                    trackVisibleItems();
                }
            }
        });
        adapter.setListener(new SummarizeReduceAdapter.OnReduceItemListener() {
            @Override
            public void onClick(ReducePriceBean bean, int position) {
                // The detail screen opens only when newsId is non-empty, but the click event below
                // is still reported for any non-null bean, with the 1-based position.
                if (bean == null) {
                    return;
                }
                String newsId = bean.getNewsId();
//                跳转到文章详情
                if (!TextUtil.isEmpty(newsId)) {
                    activity.startActivity(CarPromotionDetailActivity.createIntent(activity, newsId));
                }

                new EventReporter.Builder().setType(Eventor.Type.CLICK)
                        .setCrgn("chexing")
                        .setCpos("" + (position + 1))
                        .setPid("car_model")
                        .setReftitle("promote_news")
                        .setRefid(serialId)
                        .setPfromId(bean.getNewsId())
                        .build()
                        .report();
            }

            @Override
            public void onConsult(String cityId, String carId) {
                // The carId here is the adapter's argument and shadows the field of the same name,
                // so the call sends the row's car, not the one picked through selCar.
                EventReporter.trackRegionRefClick("400dianhua", serialId + "", "car_model", "jiangjia");
                Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/clues.core")
                        .setMethodValue("callPhone")
                        .addMethodParams("key_activity", activity)
                        .addMethodParams("key_serialId", StringUtils.nullToEmpty(serialId))
                        .addMethodParams("key_carId", StringUtils.nullToEmpty(carId))
                        .addMethodParams("key_type", 1)
                        .addMethodParams("key_id", StringUtils.nullToEmpty(cityId))
                        .addMethodParams("key_salerId", "")
                        .addMethodParams("key_phone", StringUtils.nullToEmpty(""))
                        .addMethodParams("key_pfrom", StringUtils.nullToEmpty(Eventor.getLastPage()))
                        .addMethodParams("key_crgn", StringUtils.nullToEmpty("jiangjia"))
                        .addMethodParams("key_ptitle", StringUtils.nullToEmpty(Eventor.getCurrentPage()))
                        .execute();

            }
        });
        reducePriceRecycler.setAdapter(adapter);
        // The loading view lives in emptyContainer; its reload callback is this fragment's reload,
        // which starts over from page 1.
        loading = Loading.create(activity, emptyContainer);
        loading.setOnReloadListener(this);

        // Pull-to-refresh is off and only the load-more footer is active, and that footer calls
        // onLoadmore.
        refreshLayout.init();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnLoadmoreListener(this);
    }


    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        // Paging is reset and the rows are emptied before the request, so rows from the previous
        // selection are gone before the new page arrives. resetNoMoreData is needed because a
        // short last page leaves the footer in its no-more-data state, which would otherwise block
        // load-more for the new list. The request uses reducePriceTag, so its answer is handled as
        // a first page; carId is null or empty unless a car was picked.
        pageNo = 1;
        reducePriceList.clear();
        adapter.notifyDataSetChanged();
        scrollEmpty.setVisibility(View.VISIBLE);
        loading.setStatus(Loading.Status.START);
        refreshLayout.resetNoMoreData();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        ((CarModelIntroduceReducePresenter) presenter).loadCarSerialPriceOffInfo(
                reducePriceTag,
                AppInfoUtils.getPrimaryConfig(),
                serialId,
                carId,
                pageNo,
                PAGE_SIZE, true);
    }

    /**
     * A retry from the loading view always restarts at page 1, whatever status it came from.
     */
    @Override
    public void reload(Loading.Status status) {
        loadFirstPage();
    }

    /**
     * Asks for the current pageNo with reducePriceMoreTag, so the reply is appended; pageNo is
     * advanced in showReducePriceList, not here.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((CarModelIntroduceReducePresenter) presenter).loadCarSerialPriceOffInfo(
                reducePriceMoreTag,
                AppInfoUtils.getPrimaryConfig(),
                serialId,
                carId,
                pageNo,
                PAGE_SIZE, false);
    }

    @Override
    public void onPageChanged(int position) {
        // Only position 1004 acts: it drops any picked car and reloads the whole series from page
        // 1; other positions are ignored.
        if (position == 1004) {
            carSelected = false;
            carId = "";
            loadFirstPage();
        }
    }


    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object result) {
        loading.setStatus(Loading.Status.SUCCESS);
        loadFailed = false;
        // Switching on the tag strings compiles only because both tags are final fields with
        // literal values, which makes them constant expressions.
        switch (tag) {
            case reducePriceTag:
                handleResult(result, true);
                break;
            case reducePriceMoreTag:
                // 加载更多
                handleResult(result, false);
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable error) {
        // The spinner is cleared for either tag; a failed load-more only closes the footer and
        // leaves pageNo unchanged, so the next load-more retries the same page.
        loading.setStatus(Loading.Status.SUCCESS);
        switch (tag) {
            case reducePriceTag:
                //第一页加载
                loadFailed = true;
                // The failure view appears only when isFlag() (cached data shown) returns false.
                if (!((CarModelIntroduceReducePresenter) presenter).isFlag()) {
                    scrollEmpty.setVisibility(View.VISIBLE);
                    loading.setStatus(Loading.Status.FAILURE);

                }
                break;
            case reducePriceMoreTag:
                // 加载更多
                refreshLayout.finishLoadmore();
                break;
        }
    }

    /**
     * 处理结果
     *
     * @param result  结果
     * @param isFirst 是不是第一页
     */
    private void handleResult(Object result, boolean isFirst) {
        // The cast sits outside the try below, so a result of another type throws to the caller.
        // getFrom tells whether the data came from the disk cache or the network.
        CacheResult cacheResult = (CacheResult) result;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object data = cacheResult.getData();

        // A failed further page only stops the footer; the rows already shown stay.
        if (!(data instanceof HttpResult)) {
            if (isFirst) {
                loading.setStatus(Loading.Status.FAILURE);
            } else {
                refreshLayout.finishLoadmore();
            }
            return;
        }

        HttpResult httpResult = (HttpResult) data;

        // Any status other than 1 leaves the list and the loading state as they are.
        if (1 != httpResult.status) {
            if (!isFirst) {
                refreshLayout.finishLoadmore();
            }
            return;
        }

        try {
            // A cast failure here, or any exception while showing the page, lands in the catch
            // below and is treated like a failed load.
            ReducePriceListBean reducePriceListBean = (ReducePriceListBean) httpResult.data;
            if (reducePriceListBean == null) {
                // A null payload on a further page only closes the footer; on the first page it
                // counts as a failure, and the failure view appears only when isFlag() is false.
                if (!isFirst) {
                    refreshLayout.finishLoadmore();
                    return;
                }
                loadFailed = true;
                if (!((CarModelIntroduceReducePresenter) presenter).isFlag()) {
                    scrollEmpty.setVisibility(View.VISIBLE);
                    loading.setStatus(Loading.Status.FAILURE);
                }
                return;
            }
            List<ReducePriceBean> thisPageList = reducePriceListBean.getList();

            // A disk-cache answer calls setFlag(true) before showing the rows, and onRequestFail
            // and the null-payload case above check isFlag() before showing the failure view. A
            // remote answer leaves the flag alone, and any other source shows nothing.
            switch (resultFrom) {
                case Disk:
                    ((CarModelIntroduceReducePresenter) presenter).setFlag(true);
                    showReducePriceList(thisPageList, isFirst);
                    break;
                case Remote:
                    showReducePriceList(thisPageList, isFirst);
                    break;
            }

        } catch (Exception e) {
            if (isFirst) {
                loading.setStatus(Loading.Status.FAILURE);
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }


    /**
     * 展示数据
     *
     * @param list    列表数据
     * @param isFirst 是否是第一页
     */
    private void showReducePriceList(List<ReducePriceBean> list, boolean isFirst) {
        ((CarModelIntroduceActivity) getActivity()).onReducePriceChanged("CarModel_ReducePrice", true, R.drawable.carmodel_icon_reduec_car);

        // The activity has just been told the tab has price cuts. A null first page turns that
        // back off unless a car was picked, but keeps load-more enabled; a null further page only
        // closes the footer.
        if (list == null) {
            if (isFirst) {
                // 空页面
                scrollEmpty.setVisibility(View.VISIBLE);
                loading.showStatus(Loading.Status.EMPTY, "暂无降价信息", "");
                loadFailed = true;
                if (getActivity() instanceof CarModelIntroduceActivity && !carSelected)
                    ((CarModelIntroduceActivity) getActivity()).onReducePriceChanged("CarModel_ReducePrice", false, R.drawable.carmodel_icon_reduec_car);
            } else {
                refreshLayout.finishLoadmore();
            }
            return;
        }


        // An empty first page, unlike a null one, also clears the rows and turns off load-more, so
        // the footer cannot ask for a second page of nothing.
        if (isFirst && list.size() == 0) {
            // 空页面
            loadFailed = true;
            reducePriceList.clear();
            adapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadmore(false);
            scrollEmpty.setVisibility(View.VISIBLE);
            loading.showStatus(Loading.Status.EMPTY, "暂无降价信息", "");
            if (getActivity() instanceof CarModelIntroduceActivity && !carSelected)
                ((CarModelIntroduceActivity) getActivity()).onReducePriceChanged("CarModel_ReducePrice", false, R.drawable.carmodel_icon_reduec_car);
            return;
        }
        // Only a non-empty first page hides the empty container; later pages leave its visibility
        // as it is.
        if (isFirst) {
            loading.setStatus(Loading.Status.SUCCESS);
            scrollEmpty.setVisibility(View.GONE);
        }

//        是否到最后一页
        if (list.size() < PAGE_SIZE) {
            // A page shorter than PAGE_SIZE is taken as the last one. Example: a first page of 15
            // rows closes the footer normally and moves pageNo to 2; a next page of 7 sets
            // no-more-data, moves pageNo to 3 and leaves 22 rows.
            refreshLayout.finishLoadmoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadmore();
        }
        pageNo += 1;
        // The first page replaces whatever rows are present; later pages append.
        if (isFirst) {
            reducePriceList.clear();
        }
        reducePriceList.addAll(list);
        adapter.setItems(reducePriceList);
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null when onCreateView got no view; unbinding clears the bound stubs, the
        // content frame and the picker's click listener.
        if (unbinder != null)
            unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 选择车型
     */
    @OnClick(R2.id.carmodel_reduce_iv_selcar)
    public void selCar() {
        // Request code 100 and selectedCarKey must match onActivityResult, which reads the picked
        // car back under that key.
        EventReporter.trackRefClick("chekuanfuqiu", serialId);
        startActivityForResult(CarSelectorDetailActivity.createIntent(activity, serialId, serialName, null, "", selectedCarKey, 1, 1), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 that carries data is handled; cancelling the picker
        // keeps the current car and list.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            String carName = data.getStringExtra(selectedCarKey);

            // The extra holds the car as JSON; Gson returns null for a missing extra, which leaves
            // everything unchanged.
            ThreeLevelCarBean carBean = GsonUtils.getGson().fromJson(carName, ThreeLevelCarBean.class);
            if (carBean != null) {
                carId = carBean.getCarId() + "";
//                     刷新
                if (!TextUtil.isEmpty(carId)) {
                    // carSelected is set right after the reload starts; while it is true, empty
                    // results no longer tell the activity the tab has no price cuts.
                    loadFirstPage();
                    carSelected = true;
                }
            }
        }
    }

    /**
     * Reports exposure for the visible rows only while the fragment is shown and marked
     * user-visible; any exception is dropped.
     */
    public void getPendingIndexes() {
        try {
            if (!isHidden() && getUserVisibleHint()) {
                trackVisibleItems();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setCurrentTitle(String currentTitle) {
        super.setCurrentTitle(currentTitle);
        if ("CarModel_ReducePrice".equals(currentTitle)) {
            // When this tab becomes current after an empty or failed first page, and no car was
            // picked, the activity is told the tab has no price cuts; the visible rows are then
            // reported.
            if (loadFailed && getActivity() instanceof CarModelIntroduceActivity && !carSelected)
                ((CarModelIntroduceActivity) getActivity()).onReducePriceChanged("CarModel_ReducePrice", false, R.drawable.carmodel_icon_reduec_car);
            try {
                if (!isHidden() && getUserVisibleHint()) {
                    trackVisibleItems();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * This is the title setCurrentTitle compares against and the key passed to
     * onReducePriceChanged.
     */
    @Override
    public String getCurrentTitle() {
        return "CarModel_ReducePrice";
    }
}
