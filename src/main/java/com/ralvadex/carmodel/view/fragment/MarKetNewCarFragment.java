/*
 * Shows a paged list of new-car entries for one year and month in a RecyclerView inside a
 * pull-to-refresh layout. onViewCreated builds the views and asks the presenter for page 1 under
 * initTag. Refresh and the loading view's reload make the same request, while load-more asks for
 * page + 1 under moreTag. Replies come back through onRequestSuccess and onRequestFail and are
 * routed by tag. An initial reply arrives wrapped in a CacheResult, from disk or remote, and
 * replaces the list; a load-more reply is a plain MarketNewCarListBean and is appended. The page
 * and beans fields are shared by these paths, and the adapter is built once, on first data.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.MarketNewCarPresenter2;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.MarketNewCarListAdapter;
import com.ralvadex.carmodel.bean.MarketNewCarListBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class MarKetNewCarFragment extends BaseLazyFragment
        implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    /**
     * Tags passed to the presenter and matched in the request callbacks, to tell a first-page
     * reply from a later-page reply.
     */
    public static final String initTag = "S_TAG_MARKET_NEW_CAR_LIST_INIT";
    public static final String moreTag = "S_TAG_MARKET_NEW_CAR_LIST_MORE";

    @BindView(R2.id.carmodel_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.carmdoel_ll_content)
    LinearLayout mLLContent;

    /**
     * Last page shown. Requests ask for page + 1, so 0 means the next request is page 1. It is set
     * to 1 after an initial list is shown and raised by one on each load-more reply, including an
     * empty one.
     */
    private int page;
    private Activity activity12;
    private Loading loading;
    private Unbinder unbinder;
    private MarketNewCarListAdapter mAdapter;

    /**
     * Sent with every request. When both are "0", the adapter is put in presale mode when it is
     * built.
     */
    private String year = "0";
    private String month = "0";
    private String pageSize = "20";

    /**
     * Rows given to the adapter. showList clears and refills it, and load-more replies extend it.
     */
    private List<MarketNewCarListBean.ListBean> beans = new ArrayList<>();
    /**
     * Passed to setAskPriceHidden, but only when the adapter is first built.
     */
    private boolean isAllCars;

    /**
     * getPresenter and createPresenter both build a new MarketNewCarPresenter2 on each call
     * instead of returning a stored one.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public MarketNewCarPresenter2 newPresenter() {
        return new MarketNewCarPresenter2(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_market_newcar_list, container, false);
        // The unbinder is kept so that onDestroyView can null the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity12 = getParentActivity();
        initViews();
        // initViews must run first, because loadFirstPage uses the loading object that initViews
        // creates.
        loadFirstPage();
    }

    private void initViews() {
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity12));
        // Needs activity12, which is assigned just before initViews runs.
        loading = Loading.create(activity12, mLLContent);
    }

    /**
     * Must be called before the view is created. loadFirstPage in onViewCreated reads year and
     * month, and the adapter reads them once, when it is first built.
     */
    public void setYearMonth(String year, String month) {
        this.year = year;
        this.month = month;
    }

    /**
     * Re-enables load-more, which an empty result may have turned off, resets paging and the
     * no-more-data state, and requests page "1" under initTag. The loading object is handed to the
     * presenter along with the request.
     */
    private void loadFirstPage() {
        loading.setOnReloadListener(this);
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        page = 0;
        mBPRefreshLayout.resetNoMoreData();
        ((MarketNewCarPresenter2) presenter).loadInitialList(initTag, year, month, pageSize, (page + 1) + "", loading);
    }

    @Override
    public void onRequestStart(String Tag) {

    }

    @Override
    public void onRequestSuccess(String Tag, Object datas) {
        // After onDestroyView the bound views are null, so a reply that arrives late is dropped
        // here instead of touching released views.
        if (mBPRefreshLayout == null) return;
        switch (Tag) {
            case initTag: {
                handleResult(datas);
            }
            break;
            case moreTag: {
                mBPRefreshLayout.finishLoadmore();
                // A load-more reply is the list bean itself, not a CacheResult. Example: with page
                // 1 shown, load-more asks for "2"; a reply with 20 rows makes page 2, so the next
                // request is "3". An empty reply still raises page and marks no more data, which
                // stops load-more.
                MarketNewCarListBean carListBean = (MarketNewCarListBean) datas;
                if (carListBean != null && carListBean.getList() != null && !carListBean.getList().isEmpty()) {
                    page++;
                    beans.addAll(carListBean.getList());
                    refreshAdapter();
                } else {
                    page++;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                }
            }
            break;
            default:
                break;
        }
    }

    private void handleResult(Object mData) {
        mBPRefreshLayout.finishRefresh();
        CacheResult cacheResult = (CacheResult) mData;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object object = cacheResult.getData();
        if (object instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) object;
            if (1 == httpResult.status) {
                Object data = httpResult.data;

                if (data instanceof MarketNewCarListBean) {
                    // Remote and disk results both replace the list through showList, so whichever
                    // arrives later is the one shown.
                    switch (resultFrom) {
                        case Remote:
                            showList(data);
                            break;
                        // Marking the presenter as requesting records that cached rows are on
                        // screen. onRequestFail and the non-HttpResult branch below check this
                        // flag and then leave the rows in place.
                        case Disk:
                            ((MarketNewCarPresenter2) presenter).setRequesting(true);
                            showList(data);
                            break;
                    }
                }
            }
        } else {
            // The empty state is shown only when no cached list is on screen (isRequesting() is
            // false). An HttpResult whose status is not 1 leaves the list as it is.
            if (!((MarketNewCarPresenter2) presenter).isRequesting()) {
                loading.setStatus(Loading.Status.EMPTY, "暂无车型", "");
                mBPRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

    /**
     * Replaces the rows with the new page. An empty or missing list shows the empty state and
     * turns off load-more. Otherwise page becomes 1, so the next load-more asks for "2", and the
     * list scrolls back to the top.
     */
    private void showList(Object data) {
        mBPRefreshLayout.finishRefresh();
        beans.clear();
        MarketNewCarListBean listBean = (MarketNewCarListBean) data;
        if (listBean == null || listBean.getList() == null || listBean.getList().isEmpty()) {
            loading.setStatus(Loading.Status.EMPTY, "暂无车型", "");
            mBPRefreshLayout.setEnableLoadmore(false);
        } else {
            page = 1;
            beans.addAll(listBean.getList());
            loading.setStatus(Loading.Status.SUCCESS);
            mRecyclerView.scrollToPosition(0);
            refreshAdapter();
        }
    }

    /**
     * A failed first page shows the error state with a retry action, but only when no cached list
     * is showing. A failed later page ends the load-more animation and shows a toast; page is left
     * unchanged, so the next load-more asks for the same page again.
     */
    @Override
    public void onRequestFail(String Tag, Throwable t) {
        switch (Tag) {
            case initTag: {
                if (mBPRefreshLayout != null) mBPRefreshLayout.finishRefresh();
                if (!((MarketNewCarPresenter2) presenter).isRequesting()) {
                    loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
                }
            }
            break;
            case moreTag: {
                if (mBPRefreshLayout != null) mBPRefreshLayout.finishLoadmore();
                ToastUtils.show("网络错误");
            }
            break;
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void refreshView() {
    }

    /**
     * The first call builds the adapter and reads year, month and isAllCars at that moment only.
     * Later calls pass the same beans list and notify the adapter. The adapter is attached again
     * if the RecyclerView holds a different one, as a newly inflated view would, since mAdapter
     * outlives the view.
     */
    private void refreshAdapter() {
        if (mAdapter == null) {
            mAdapter = new MarketNewCarListAdapter(activity12, beans);
            mAdapter.setPresale(year.equals("0") && month.equals("0"));
            mAdapter.setAskPriceHidden(isAllCars);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mRecyclerView.getAdapter() != mAdapter) {
                mRecyclerView.setAdapter(mAdapter);
            }
            mAdapter.setBeans(beans);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Restarts at page 1 like loadFirstPage, but null-checks the layout and the presenter and does
     * not register the reload listener again.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.setEnableLoadmore(true);
            mBPRefreshLayout.resetNoMoreData();
        }
        if (presenter != null) {
            ((MarketNewCarPresenter2) presenter).loadInitialList(initTag, year, month, pageSize, (page + 1) + "",
                    loading);
        }
    }

    /**
     * Asks for page + 1 under moreTag; right after the first page is shown this is "2".
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((MarketNewCarPresenter2) presenter).loadList(moreTag, year, month, pageSize, (page + 1) + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is the state the null checks in the request callbacks test
        // for.
        unbinder.unbind();
    }

    @Override
    public void reload(Loading.Status status) {
        // Retrying from the loading view runs the full first-page load again.
        loadFirstPage();
    }

    /**
     * Like setYearMonth, this only takes effect if it is called before the adapter is first built.
     */
    public void setAllCarsMode(boolean isAllCars) {
        this.isAllCars = isAllCars;
    }
}
