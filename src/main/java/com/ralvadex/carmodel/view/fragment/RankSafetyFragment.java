/*
 * Shows a paged, filterable ranking list of car safety results in a pull-to-refresh RecyclerView,
 * with a loading overlay and a total count label. requestData takes four filter values from the
 * parent RankListActivity or RankIndexFragment and asks SafetySearchPresenter for page 1. The
 * presenter answers through onRequestStart, onRequestSuccess and onRequestFail, keyed by the init
 * or more tag. The first page can arrive from disk cache or remote; a cache hit suppresses later
 * error screens for the same round. pageIndex and beanList are the state shared between refresh,
 * load-more and the adapter.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.SafetySearchPresenter;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.RankSafetyAdapter;
import com.ralvadex.carmodel.bean.CarSafetySearchBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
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

/**
 * Description: 安全碰撞排行榜
 */
public class RankSafetyFragment extends BaseLazyFragment implements Loading.OnReloadListener, OnRefreshLoadmoreListener {

    /**
     * Tags first-page requests (initial, pull-to-refresh, retry); the callbacks switch on it, so
     * it must stay a compile-time constant.
     */
    public static final String SEARCH_INIT_TAG = "S_TAG_CAR_SAFETY_SEARCH_INIT";

    /**
     * Tags next-page requests started by onLoadmore.
     */
    public static final String SEARCH_MORE_TAG = "S_TAG_CAR_SAFETY_SEARCH_MORE";


    @BindView(R.id.carmodel_safety_container_smart)
    BPRefreshLayout mBPRefreshLayout;

    @BindView(R.id.carmodel_safety_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.carmodel_safety_fl_listcontent)
    LinearLayout mFlListcontent;

    @BindView(R.id.carmodel_tv_count)
    TextView mTvCount;

    private Unbinder unbinder;
    private Loading loading;


    /**
     * Both values are sent unchanged as strings with every request.
     */
    private String searchType = "101";
    private String pageSize = "20";

    /**
     * These four filters start as the literal text "null", so the first requestData differs from
     * real parent values and is not skipped.
     */
    private String brandId = "null";
    private String levelId = "null";
    private String seriesId = "null";
    private String priceId = "null";
    /**
     * Count of pages currently shown; every request asks for page pageIndex + 1.
     */
    private int pageIndex;
    /**
     * The same list instance is handed to the adapter, so it is filled in place rather than
     * replaced.
     */
    private List<CarSafetySearchBean.ListBean> beanList = new ArrayList<>();

    private RankSafetyAdapter adapter;
    /**
     * Set once loadData has issued its first request.
     */
    public boolean hasLoaded;


    /**
     * Each call builds a fresh SafetySearchPresenter through newPresenter.
     */
    @Override
    public Object getPresenter() {
        return createPresenter();
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The page title comes from FragmentEvent, looked up by this class's simple name.
     */
    public RankSafetyFragment() {
        String key = FragmentEvent.getValueByKey(getClass().getSimpleName());
        setPtitle(key);
    }


    public SafetySearchPresenter newPresenter() {
        return new SafetySearchPresenter(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_rank_safety, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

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
        requestData();
        hasLoaded = true;
    }

    /**
     * Creates the loading overlay and the refresh listener; the request callbacks use loading and
     * mBPRefreshLayout, so this must run before any response arrives.
     */
    private void initViews() {
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loading = Loading.create(getContext(), mFlListcontent);
        loading.setOnReloadListener(this);
    }

    public void requestData() {
        // Skip the request when the filter values from the parent are unchanged
        Activity activity = getParentActivity();
        Fragment fragment = getParentFragment();
        // Each field is compared with the same parent getter it is assigned from below, so the
        // skip test and the update stay in step.
        if (activity != null && activity instanceof RankListActivity) {
            RankListActivity rankListActivity = ((RankListActivity) activity);
            if (brandId != null && brandId.equals(rankListActivity.getSelectedPriceKey())
                    && seriesId != null && seriesId.equals(rankListActivity.getSelectedLevel())
                    && priceId != null && priceId.equals(rankListActivity.getSelectedEnergyType())
                    && levelId != null && levelId.equals(rankListActivity.getSelectedManuKey())) {
                return;
            }

            // Clears old rows so results for the previous filters are not shown while the new
            // request runs.
            if (adapter != null) {
                adapter.clear();
            }

            brandId = ((RankListActivity) activity).getSelectedPriceKey();
            seriesId = ((RankListActivity) activity).getSelectedLevel();
            priceId = ((RankListActivity) activity).getSelectedEnergyType();
            levelId = ((RankListActivity) activity).getSelectedManuKey();
        } else if (fragment != null && fragment instanceof RankIndexFragment) {
            RankIndexFragment rankIndexFragment = ((RankIndexFragment) getParentFragment());
            if (brandId != null && brandId.equals(rankIndexFragment.getPriceKey())
                    && seriesId != null && seriesId.equals(rankIndexFragment.getLevelValue())
                    && priceId != null && priceId.equals(rankIndexFragment.getLevelKey())
                    && levelId != null && levelId.equals(rankIndexFragment.getManuKey())) {
                return;
            }

            if (adapter != null) {
                adapter.clear();
            }

            brandId = rankIndexFragment.getPriceKey();
            seriesId = rankIndexFragment.getLevelValue();
            priceId = rankIndexFragment.getLevelKey();
            levelId = rankIndexFragment.getManuKey();
        }
        // With neither parent type, the filters keep their current values and the request is still
        // sent, for page 1.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        mBPRefreshLayout.setEnableLoadmore(true);
        ((SafetySearchPresenter) presenter).searchCarSafety(SEARCH_INIT_TAG,
                searchType, brandId, seriesId, priceId, levelId, pageSize, String.valueOf(pageIndex + 1), true);
    }

    @Override
    public void onRequestStart(String s) {
        // Clears the cache flag at the start of each first-page round, so only a cache hit from
        // this round can hide error screens.
        if (SEARCH_INIT_TAG.equalsIgnoreCase(s)) {
            ((SafetySearchPresenter) presenter).setCacheLoaded(false);
        }
    }

    @Override
    public void onRequestSuccess(String s, Object result) {
        // Any success, including an empty next page, hides the loading overlay.
        loading.setStatus(Loading.Status.SUCCESS);

        switch (s) {
            case SEARCH_INIT_TAG:
                handleResult(result);
                break;

            case SEARCH_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                CarSafetySearchBean bean = (CarSafetySearchBean) result;
                if (bean == null || bean.getList() == null
                        || bean.getList().size() == 0) {
                    // An empty next page still advances pageIndex and turns on the no-more-data
                    // footer, which stops further load-more.
                    pageIndex++;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                    return;
                }
                pageIndex++;
                beanList.addAll(bean.getList());
                refreshAdapter();
                break;
        }
    }

    /**
     * Unwraps CacheResult to HttpResult to CarSafetySearchBean; a status other than 1 or a
     * non-HttpResult payload is treated as a network error.
     */
    private void handleResult(Object result) {
        mBPRefreshLayout.finishRefresh();

        CacheResult cacheResult = (CacheResult) result;
        ResultFrom from = cacheResult.getFrom();

        Object o = cacheResult.getData();

        if (null != o && (o instanceof HttpResult)) {

            HttpResult obj = (HttpResult) o;

            // The error screen is shown only if no cached page was displayed this round, so a
            // cached list stays visible when the remote call fails.
            if (1 != obj.status) {
                if (!((SafetySearchPresenter) presenter).isCacheLoaded()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    updateCount(0);
                    loading.showStatus(Loading.Status.EMPTY, "网络错误", "重试");
                }
                return;
            } else {

                Object data = obj.data;

                // A payload of another type counts as an empty result rather than an error.
                if (!(data instanceof CarSafetySearchBean)) {
                    loading.showStatus(Loading.Status.EMPTY, "暂无相关车型", "");
                    updateCount(0);
                    return;
                }

                if (null == data || null == ((CarSafetySearchBean) data).getList() ||
                        ((CarSafetySearchBean) data).getList().size() == 0) {
                    loading.showStatus(Loading.Status.EMPTY, "暂无相关车型", "");
                    updateCount(0);
                    return;
                }

                // A round can deliver both a Disk and a Remote result; the later one replaces the
                // list.
                switch (from) {
                    // Cached data sets the flag and fills the list, but leaves the count label as
                    // it is.
                    case Disk:

                        ((SafetySearchPresenter) presenter).setCacheLoaded(true);

                        updateList(((CarSafetySearchBean) data).getList());
                        break;
                    // Only remote data updates the total count.
                    case Remote:
                        updateCount(((CarSafetySearchBean) data).getCount());
                        updateList(((CarSafetySearchBean) data).getList());
                        break;
                }
            }
        } else {


            if (!((SafetySearchPresenter) presenter).isCacheLoaded()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                updateCount(0);
                loading.showStatus(Loading.Status.EMPTY, "网络错误", "重试");
            }

        }
    }


    private void updateCount(int count) {
        if (mTvCount != null) {
            // A count of 0 hides the label; 35, for example, shows it with 35 formatted into the
            // text.
            mTvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mTvCount.setText(String.format("共%d车型", count));
        }
    }

    /**
     * Replaces the list with a first page and sets pageIndex to 1, so the next load-more asks for
     * page 2.
     */
    private void updateList(List<CarSafetySearchBean.ListBean> list) {

        if (list == null || list.size() == 0) {
            loading.showStatus(Loading.Status.EMPTY, "暂无相关车型", "");
            return;
        }
        beanList.clear();
        pageIndex = 1;
        beanList.addAll(list);
        mRecyclerView.scrollToPosition(0);

        refreshAdapter();
    }

    /**
     * 更新适配器
     */
    private void refreshAdapter() {
        // Attaches the adapter on first use; afterwards hands over the same beanList and redraws
        // all rows.
        if (adapter == null) {
            adapter = new RankSafetyAdapter(getContext(), beanList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(beanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFail(String s, Throwable throwable) {
        switch (s) {
            // A failed first page disables refresh and load-more and shows a retry screen, unless
            // cached data is already shown.
            case SEARCH_INIT_TAG:
                if (!((SafetySearchPresenter) presenter).isCacheLoaded()) {
                    mBPRefreshLayout.finishRefresh();
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);

                    updateCount(0);
                    loading.showStatus(Loading.Status.ERROR, "网络错误", "重试");
                }

                break;

            // A failed next page leaves pageIndex as it is, so the next load-more retries the same
            // page.
            case SEARCH_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                ToastUtils.show("网络错误");


                break;
        }

    }

    @Override
    public void refreshView() {

    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Repeats the first-page request with the current filters without re-reading them from the
        // parent.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        ((SafetySearchPresenter) presenter).searchCarSafety(SEARCH_INIT_TAG,
                searchType, brandId, seriesId, priceId, levelId, pageSize, String.valueOf(pageIndex + 1), true);
    }

    /**
     * Requests page pageIndex + 1, e.g. page 3 after two pages, passing false as the last argument
     * where first-page requests pass true.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

        ((SafetySearchPresenter) presenter).searchCarSafety(SEARCH_MORE_TAG,
                searchType, brandId, seriesId, priceId, levelId, pageSize, String.valueOf(pageIndex + 1), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so callbacks arriving later must not touch
        // them.
        unbinder.unbind();
    }


    /**
     * 重新加载
     *
     * @param status
     */
    @Override
    public void reload(Loading.Status status) {
        // Retry callback from the loading overlay: re-enables the refresh and load-more that a
        // failed first page turned off, then requests page 1 again.
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);

        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.setStatus(Loading.Status.START);
        ((SafetySearchPresenter) presenter).searchCarSafety(SEARCH_INIT_TAG,
                searchType, brandId, seriesId, priceId, levelId, pageSize, String.valueOf(pageIndex + 1), true);
    }
}
