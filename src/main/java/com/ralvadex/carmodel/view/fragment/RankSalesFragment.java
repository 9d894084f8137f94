/*
 * Shows a paged sales ranking of car models whose filters come from the host screen.
 * refreshByParent reads the filter values from a RankListActivity host or a RankIndexFragment
 * parent, resets paging and asks RankSalesPresenter for page 1 through its cache. The presenter
 * answers through onRequestStart, onRequestSuccess and onRequestFail, and the tag tells a
 * first-page result from a next-page result. First-page results come wrapped in a CacheResult from
 * disk or remote. The presenter's cacheShown flag keeps a later failure from hiding data already
 * shown from cache. Pull-to-refresh, load-more and the loading view's retry all reuse the same
 * request.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.RankSalesPresenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.RankSalesAdapter;
import com.ralvadex.carmodel.bean.CarSaleSearchBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.view.activity.RankListActivity;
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

public class RankSalesFragment extends BaseLazyFragment implements Loading.OnReloadListener, OnRefreshLoadmoreListener {
    public final static String SEARCH_INIT_TAG = "S_TAG_CAR_SALE_SEARCH_INIT";
    public final static String SEARCH_MORE_TAG = "S_TAG_CAR_SALE_SEARCH_MORE";
    private RankSalesAdapter adapter;
    /**
     * Number of pages loaded so far; each request asks for page pageIndex + 1, so 0 asks for "1".
     */
    private int pageIndex;
    private String pageSize = "20";
    private List<CarSaleSearchBean.ListBean> salesList = new ArrayList<>();
    /**
     * Set only by loadData; nothing in this class reads it.
     */
    public boolean isDataLoaded;
    private Unbinder unbinder;
    @BindView(R.id.carmodel_sale_fl_listcontent)
    FrameLayout mFlListcontent;
    @BindView(R.id.carmodel_sale_container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.id.carmodel_sale_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.carmodel_tv_count)
    TextView mTvCount;
    private Loading loading;
    /**
     * Filters start as the literal text "null", not a Java null, so the first refreshByParent sees
     * a difference from any host value other than that text and triggers a load.
     */
    private String sortType = "null";
    private String levelId = "null";
    private String priceRange = "null";
    private String energyType = "null";
    private String countryId = "null";

    @Override
    public Object getPresenter() {
        // Each call builds a new RankSalesPresenter bound to this fragment.
        return createPresenter24();
    }

    @Override
    public BasePresenter createPresenter() {
        return createPresenter24();
    }

    public RankSalesFragment() {
        // The title is looked up by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(this.getClass().getSimpleName()));
    }

    public RankSalesPresenter createPresenter24() {
        return new RankSalesPresenter(this);
    }


    @Override
    public void refreshView() {


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mRootView = inflater.inflate(R.layout.carmodel_fragment_rank_sales, container, false);
        // Binding must happen before initViews touches the view fields; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        initViews();
    }

    @Override
    public void loadData() {
        isDataLoaded = true;
    }

    private void initViews() {
        // Load-more is turned off while the list does not fill the screen. The Loading overlay is
        // created inside the list frame, with this fragment handling its retry.
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loading = Loading.create(getContext(), mFlListcontent);
        loading.setOnReloadListener(this);
    }

    /**
     * 被排名页面所刷新
     */
    public void refreshByParent() {
        Activity fromParentActivity = getParentActivity();
        Fragment fromParentFrag = getParentFragment();
        if (fromParentActivity != null && fromParentActivity instanceof RankListActivity) {
            RankListActivity activity = (RankListActivity) fromParentActivity;
            // If any of the five filters is null or differs from the host's value, the current
            // list is cleared and the new values are stored. Only when all five match does the
            // method return without a request. Pairing used: levelId with price key, energyType
            // with level, sortType with month, countryId with energy type, priceRange with
            // manufacturer key.
            if (levelId == null || !levelId.equals(((RankListActivity) fromParentActivity).getSelectedPriceKey()) ||
                    energyType == null || !energyType.equals(((RankListActivity) fromParentActivity).getSelectedLevel()) ||
                    sortType == null || !sortType.equals(((RankListActivity) fromParentActivity).getSelectedMonth()) ||
                    countryId == null || !countryId.equals(((RankListActivity) fromParentActivity).getSelectedEnergyType()) ||
                    priceRange == null || !priceRange.equals(((RankListActivity) fromParentActivity).getSelectedManuKey())) {

                if (adapter != null) {
                    adapter.clear();
                }
            } else {
                return;
            }
            sortType = activity.getSelectedMonth();
            levelId = activity.getSelectedPriceKey();
            energyType = activity.getSelectedLevel();
            countryId = ((RankListActivity) fromParentActivity).getSelectedEnergyType();
            priceRange = ((RankListActivity) fromParentActivity).getSelectedManuKey();
        } else if (fromParentFrag != null && fromParentFrag instanceof RankIndexFragment) {
            RankIndexFragment fragment = (RankIndexFragment) getParentFragment();
            // Same rule for a RankIndexFragment parent, pairing levelId with price key, energyType
            // with level value, sortType with month key, countryId with level key and priceRange
            // with manufacturer key.
            if (levelId == null || !levelId.equals(fragment.getPriceKey()) ||
                    energyType == null || !energyType.equals(fragment.getLevelValue()) ||
                    sortType == null || !sortType.equals(fragment.getMonthKey()) ||
                    countryId == null || !countryId.equals(fragment.getLevelKey()) ||
                    priceRange == null || !priceRange.equals(fragment.getManuKey())) {
                if (adapter != null) {
                    adapter.clear();
                }
            } else {
                return;
            }
            sortType = fragment.getMonthKey();
            levelId = fragment.getPriceKey();
            energyType = fragment.getLevelValue();
            countryId = fragment.getLevelKey();
            priceRange = fragment.getManuKey();

        }
        // With a host of neither type the request still goes out, using the stored filters. Paging
        // restarts at page "1" with load-more re-enabled.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        mBPRefreshLayout.setEnableLoadmore(true);
        ((RankSalesPresenter) presenter).requestSalesWithCache(SEARCH_INIT_TAG, sortType, levelId, energyType, countryId, priceRange, pageSize, (pageIndex + 1) + "");
    }


    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            // A new first-page round clears cacheShown, so only a disk result from this round can
            // set it again.
            case SEARCH_INIT_TAG:
                ((RankSalesPresenter) presenter).setCacheShown(false);
                break;
            default:
        }
    }


    @Override
    public void onRequestSuccess(String tag, Object object) {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        switch (tag) {
            case SEARCH_INIT_TAG:
                handleSearchResult(object);
                break;
            case SEARCH_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                CarSaleSearchBean moreBean = (CarSaleSearchBean) object;
                // pageIndex advances even on an empty page. The no-more-data state then blocks
                // load-more until onRefresh, reload or refreshByParent resets it. Example:
                // pageIndex 1 asks for "2", and success makes it 2.
                if (moreBean == null || moreBean.getList() == null || moreBean.getList().size() == 0) {
                    pageIndex++;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    pageIndex++;
                    salesList.addAll(moreBean.getList());
                    refreshAdapter();
                }
                break;
            default:
                break;
        }

    }

    private void handleSearchResult(Object object) {
        mBPRefreshLayout.finishRefresh();
        CacheResult cacheResult = (CacheResult) object;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object object1 = cacheResult.getData();
        // Missing or non-HttpResult data shows the network-error empty state, but only when no
        // cached list is on screen.
        if (object1 == null || !(object1 instanceof HttpResult)) {
            if (!((RankSalesPresenter) presenter).isCacheShown()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                loading.setStatus(Loading.Status.EMPTY, "网络错误", "重试");
                updateCount(0);
            }

            return;
        }
        HttpResult result = (HttpResult) object1;
        // A status other than 1 is handled like missing data.
        if (1 != result.status) {
            if (!((RankSalesPresenter) presenter).isCacheShown()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                loading.setStatus(Loading.Status.EMPTY, "网络错误", "重试");
                updateCount(0);
            }
            return;
        }
        Object resultData = result.data;
        // A missing or empty model list shows the no-models empty state even if cached data was
        // shown.
        if (!(resultData instanceof CarSaleSearchBean)) {
            loading.setStatus(Loading.Status.EMPTY, "暂无相关车型", "");
            updateCount(0);
            return;
        }
        CarSaleSearchBean resultBean = (CarSaleSearchBean) resultData;
        if (resultBean.getList() == null || resultBean.getList().size() == 0) {
            loading.setStatus(Loading.Status.EMPTY, "暂无相关车型", "");
            updateCount(0);
            return;
        }
        // A disk result marks the cache as shown but leaves the count alone; only a remote result
        // updates the count.
        switch (resultFrom) {
            case Disk:
                ((RankSalesPresenter) presenter).setCacheShown(true);
                updateList(resultBean.getList());
                break;
            case Remote:
                updateCount(resultBean.getCount());
                updateList(resultBean.getList());
                break;
            default:
                break;
        }
    }


    private void updateCount(int count) {
        if (mTvCount != null) {
            // Zero hides the counter; for example 37 shows it with 37 in the text.
            mTvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mTvCount.setText(String.format("共%d车型", count));
        }
    }

    private void updateList(List<CarSaleSearchBean.ListBean> cacheItems) {

        // Refreshing first makes sure an adapter is attached even when the new list is empty.
        refreshAdapter();
        if (cacheItems == null || cacheItems.size() == 0) {
            loading.setStatus(Loading.Status.EMPTY, "暂无相关车型", "");
            return;
        }
        // After the first page, the next load-more asks for page "2".
        pageIndex = 1;//重置pageIndex为1
        salesList.clear();
        salesList.addAll(cacheItems);
        //定位到第一条
        mRecyclerView.scrollToPosition(0);
        refreshAdapter();
    }

    private void refreshAdapter() {
        // The adapter is created on first use around salesList itself, so later refreshes just
        // hand it the same list again.
        if (adapter == null) {
            adapter = new RankSalesAdapter(getContext(), salesList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(salesList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case SEARCH_INIT_TAG:
                // Only when no cached list is shown are refresh and load-more turned off. reload
                // turns them back on.
                if (!((RankSalesPresenter) presenter).isCacheShown()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);
                    updateCount(0);
                    loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
                    mBPRefreshLayout.finishRefresh();
                }
                break;
            case SEARCH_MORE_TAG:
                // On a next-page failure pageIndex is left unchanged, so the next load-more asks
                // for the same page again.
                mBPRefreshLayout.finishLoadmore();
                ToastUtils.show("网络错误");
                break;
            default:
                break;
        }
    }




    public void showNetworkError() {
        // loading exists only after initViews, hence the null check.
        if (loading != null) {
            loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Restarts at page "1" through the cache path. Unlike reload, it does not re-enable
        // load-more or refresh.
        pageIndex = 0;
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.resetNoMoreData();
        }
        ((RankSalesPresenter) presenter).requestSalesWithCache(SEARCH_INIT_TAG, sortType, levelId, energyType, countryId, priceRange, pageSize, (pageIndex + 1) + "");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((RankSalesPresenter) presenter).requestSales(SEARCH_MORE_TAG, sortType, levelId, energyType, countryId, priceRange, pageSize, (pageIndex + 1) + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw.
        unbinder.unbind();
    }

    @Override
    public void reload(Loading.Status status) {
        // Re-enables the gestures that a first-page failure turned off, shows the start state and
        // requests page "1" again.
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.setStatus(Loading.Status.START);
        ((RankSalesPresenter) presenter).requestSalesWithCache(SEARCH_INIT_TAG, sortType, levelId, energyType, countryId, priceRange, pageSize, (pageIndex + 1) + "");
    }

}
