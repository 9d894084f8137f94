/*
 * Shows a paged list of price-reduced car models in a RecyclerView inside a pull-to-refresh
 * layout, fetching pages through a ReducePricePresenter. requestCarList reads five filter values
 * from the host (a RankListActivity or a parent RankIndexFragment). If they all match the stored
 * ones it sends nothing; otherwise it resets paging and asks for page 1 under the refresh tag.
 * Replies come back through onRequestSuccess or onRequestFail, keyed by that tag: refresh replies
 * arrive wrapped in a CacheResult and replace carList, while load-more replies are appended to it.
 * Every request asks for pageNo + 1, so pageNo must hold the last page shown.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.ReducePricePresenter;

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
import com.ralvadex.carmodel.adapter.RankReducePriceAdapter;
import com.ralvadex.carmodel.bean.CarReducePriceSearchBean;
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

/**
 * Serves as the presenter's view, as the listener for the refresh layout's pull and load-more
 * gestures, and as the retry listener of the Loading overlay.
 */
public class RankReducePriceFragment extends BaseLazyFragment implements Loading.OnReloadListener, OnRefreshLoadmoreListener {

    /**
     * Tags passed to the presenter with each request and handed back to the start, success and
     * failure callbacks, which branch on them.
     */
    public static final String TAG_REFRESH_INIT = "S_TAG_CAR_REDUCE_PRICE_REFRESH_INIT";
    public static final String TAG_LOAD_MORE = "S_TAG_CAR_REDUCE_PRICE_LOAD_MORE";

    private Unbinder unbinder;

    @BindView(R.id.carmodel_reduce_container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.id.carmodel_reduce_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.carmodel_reduce_fl_listcontent)
    FrameLayout mContent;
    @BindView(R.id.carmodel_tv_count)
    TextView mTvCount;


    private Loading loading;

    /**
     * Last page held in carList, with 0 meaning none. Requests send pageNo + 1: 0 sends "1", and
     * after showCarList sets it to 1, load-more sends "2".
     */
    private int pageNo;

    /**
     * Set after requestCarList returns, even when it sent nothing because the filters were
     * unchanged.
     */
    public boolean hasLoaded = false;

    /**
     * Page size, sent to the presenter as text.
     */
    private String pageSize = "20";

    /**
     * Filter values last sent, each filled from a host getter in requestCarList (brandFilter from
     * the price key, for instance). They start as the text "null", not a Java null, so the first
     * comparison is made against that text.
     */
    private String brandFilter = "null";
    private String levelFilter = "null";
    private String priceFilter = "null";
    private String seriesFilter = "null";
    private String sortFilter = "null";

    /**
     * Backing list handed to the adapter: a refresh replaces its contents and a load-more appends
     * to them.
     */
    private List<CarReducePriceSearchBean.ListBean> carList = new ArrayList<>();

    private RankReducePriceAdapter adapter;

    /**
     * The presenter is given this fragment as its view, and the request calls below cast the
     * inherited presenter field back to ReducePricePresenter.
     */
    @Override
    public ReducePricePresenter createPresenter() {
        return new ReducePricePresenter(this);
    }

    /**
     * The title is looked up in FragmentEvent by this class's simple name.
     */
    public RankReducePriceFragment() {
        setPtitle(FragmentEvent.getValueByKey(this.getClass().getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.carmodel_fragment_rank_reduce_price, container, false);
        // Fills the four @BindView fields from the inflated layout; the Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        initView();
    }

    @Override
    public void loadData() {
        requestCarList();
        // Marks the fragment as loaded once the first request attempt has been made.
        hasLoaded = true;
    }

    /**
     * Reloads page 1 only when the host's filter selection differs from the stored one, clearing
     * the adapter and storing the new values first. With neither host type present, no comparison
     * is made and page 1 is requested with the stored filters.
     */
    public void requestCarList() {
        Activity activity = getParentActivity();
        Fragment fragment = getParentFragment();
        if (activity != null && activity instanceof RankListActivity) {

            RankListActivity rankListActivity = (RankListActivity) activity;
            // A null stored value or any single mismatch counts as a change; a new city id alone,
            // for example, triggers a reload.
            if (     brandFilter      == null || !brandFilter.equals(rankListActivity.getSelectedPriceKey())
                    || seriesFilter  == null || !seriesFilter.equals(rankListActivity.getSelectedLevel())
                    || priceFilter   == null || !priceFilter.equals(rankListActivity.getSelectedCityId())
                    || sortFilter    == null || !sortFilter.equals(rankListActivity.getSelectedEnergyType())
                    || levelFilter   == null || !levelFilter.equals(rankListActivity.getSelectedManuKey())
                    ) {

                // The adapter stays null until refreshAdapter first runs, so there may be nothing
                // to clear yet.
                if(adapter != null){
                    adapter.clearData();
                }

                brandFilter = rankListActivity.getSelectedPriceKey();
                seriesFilter = rankListActivity.getSelectedLevel();
                priceFilter = rankListActivity.getSelectedCityId();
                levelFilter = rankListActivity.getSelectedManuKey();
                sortFilter = rankListActivity.getSelectedEnergyType();
            } else {
                // 如果所有的过滤条件都没有变，那就不需要刷新数据
                return;
            }
        } else if (fragment != null && fragment instanceof RankIndexFragment) {
            RankIndexFragment rankIndexFragment = (RankIndexFragment) getParentFragment();
            if (     brandFilter      == null || !brandFilter.equals(rankIndexFragment.getPriceKey())
                    || seriesFilter  == null || !seriesFilter.equals(rankIndexFragment.getLevelValue())
                    || priceFilter      == null || !priceFilter.equals(rankIndexFragment.getCityId())
                    || sortFilter    == null || !sortFilter.equals(rankIndexFragment.getLevelKey())
                    || levelFilter      == null || !levelFilter.equals(rankIndexFragment.getManuKey())
                    ) {
                if(adapter != null){
                    adapter.clearData();
                }
                brandFilter = rankIndexFragment.getPriceKey();
                seriesFilter = rankIndexFragment.getLevelValue();
                priceFilter = rankIndexFragment.getCityId();
                levelFilter = rankIndexFragment.getManuKey();
                sortFilter = rankIndexFragment.getLevelKey();
            } else {
                // 如果所有的过滤条件都没有变，那就不需要刷新数据
                return;
            }
        }

        // Paging is reset first so that this request asks for page 1 and any earlier no-more-data
        // state no longer blocks load-more.
        pageNo = 0;
        mBPRefreshLayout.resetNoMoreData();
        mBPRefreshLayout.setEnableLoadmore(true);
        ((ReducePricePresenter) presenter).requestReducePrice(TAG_REFRESH_INIT, priceFilter, brandFilter, seriesFilter, sortFilter, levelFilter , pageSize, pageNo + 1 + "", true);
    }

    private void initView() {
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);

        // Keeps load-more off while the list is too short to fill the screen.
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The Loading overlay covers mContent and calls reload when its retry button is pressed.
        loading = Loading.create(getContext(), mContent);
        loading.setOnReloadListener(this);
    }

    @Override
    public void onRequestStart(String type) {
        // Each new refresh clears the cache flag, so handleResult can tell whether a disk copy has
        // already been shown during this round.
        if (TAG_REFRESH_INIT.equalsIgnoreCase(type)) {
            ((ReducePricePresenter) presenter).setHasCache(false);
        }
    }

    @Override
    public void onRequestSuccess(String type, Object data) {
        loading.setStatus(Loading.Status.SUCCESS);
        switch (type) {
            case TAG_REFRESH_INIT:
                handleResult(data);
                break;
            // Load-more data arrives as the bean itself, not as a CacheResult. An empty or null
            // page still advances pageNo and marks the end of the data.
            case TAG_LOAD_MORE:
                mBPRefreshLayout.finishLoadmore();
                CarReducePriceSearchBean carReducePriceSearchBean = (CarReducePriceSearchBean) data;
                if (carReducePriceSearchBean == null || carReducePriceSearchBean.getList() == null || carReducePriceSearchBean.getList().size() == 0) {
                    pageNo++;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    pageNo++;
                    carList.addAll(carReducePriceSearchBean.getList());
                    refreshAdapter();
                }
                break;
        }
    }

    /**
     * Handles refresh replies. HTTP status 1 is treated as success. The empty or error state is
     * shown only when hasCache is false, so a disk copy already on screen stays if the remote
     * reply fails or is empty.
     */
    private void handleResult(Object data) {
        if (mBPRefreshLayout == null) {
            return;
        }
        mBPRefreshLayout.finishRefresh();
        CacheResult cacheResult = (CacheResult) data;
        ResultFrom from = cacheResult.getFrom();
        Object result = cacheResult.getData();
        if (result != null && result instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) result;
            if (1 != httpResult.status) {
                if (!((ReducePricePresenter) presenter).hasCache()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loading.showStatus(Loading.Status.EMPTY, "网络错误", "重试");
                    updateCount(0);
                }
                return;
            }
            Object dataResult = httpResult.data;
            if (!(dataResult instanceof CarReducePriceSearchBean)) {
                if (!((ReducePricePresenter) presenter).hasCache()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loading.showStatus(Loading.Status.EMPTY, "暂无相关车型", "");
                    updateCount(0);
                }
                return;
            }
            CarReducePriceSearchBean carReducePriceSearchBean = (CarReducePriceSearchBean) dataResult;
            if (carReducePriceSearchBean.getList() == null || carReducePriceSearchBean.getList().size() == 0) {
                if (!((ReducePricePresenter) presenter).hasCache()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loading.showStatus(Loading.Status.EMPTY, "暂无相关车型", "");
                    updateCount(0);
                }
                return;
            }
            // A disk copy sets the cache flag and shows the list without touching the count, while
            // a remote reply also updates the count. Any other source is ignored.
            switch (from) {
                case Disk:
                    ((ReducePricePresenter) presenter).setHasCache(true);
                    showCarList(carReducePriceSearchBean.getList());
                    break;
                case Remote:
                    updateCount(carReducePriceSearchBean.getCount());
                    showCarList(carReducePriceSearchBean.getList());
                    break;

            }
        } else {
            if (!((ReducePricePresenter) presenter).hasCache()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                loading.showStatus(Loading.Status.EMPTY, "网络错误", "重试");
                updateCount(0);
            }
        }

    }

    /**
     * A count of 0 hides the label, and 35 shows "共35车型". The null check covers views that have
     * already been unbound.
     */
    private void updateCount(int count) {
        if(mTvCount != null){
           mTvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
           mTvCount.setText(String.format("共%d车型", count));
        }
    }

    private void showCarList(List<CarReducePriceSearchBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            loading.showStatus(Loading.Status.EMPTY, "暂无相关车型", "");
            return;
        }
        // 第一次刷新成功或者重试的时候，为pageNo赋值 1 .
        pageNo = 1;
        carList.clear();
        carList.addAll(list);
        // Scrolls back to the top because the list has been replaced rather than extended.
        mRecyclerView.scrollToPosition(0);
        refreshAdapter();
    }

    @Override
    public void onRequestFail(String type, Throwable e) {
        // When a refresh fails and no disk copy is shown, both gestures are turned off, leaving
        // the overlay's retry (reload) as the only way to restart. A failed load-more keeps pageNo
        // as it is, so the next load-more asks for the same page again.
        switch (type) {
            case TAG_REFRESH_INIT:
                if (!((ReducePricePresenter) presenter).hasCache()) {
                    mBPRefreshLayout.finishRefresh();
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);
                    updateCount(0);
                    loading.showStatus(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            case TAG_LOAD_MORE:
                mBPRefreshLayout.finishLoadmore();
                ToastUtils.show("网络错误");
                break;

        }
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the adapter once over carList. On later calls it reattaches the adapter if the
     * RecyclerView holds a different one, passes carList again and redraws everything.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new RankReducePriceAdapter(getContext(), carList);
            mRecyclerView.setAdapter(adapter);
        } else {
            if (mRecyclerView.getAdapter() != adapter) {
                mRecyclerView.setAdapter(adapter);
            }
            adapter.setDataList(carList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh repeats requestCarList's page-1 request with the stored filters but skips
     * the filter comparison.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 0;
        mBPRefreshLayout.resetNoMoreData();
        mBPRefreshLayout.setEnableLoadmore(true);
        ((ReducePricePresenter) presenter).requestReducePrice(TAG_REFRESH_INIT, priceFilter, brandFilter, seriesFilter, sortFilter, levelFilter, pageSize, pageNo + 1 + "", true);
    }

    /**
     * Asks for the page after pageNo, passing false as the last argument where the page-1 requests
     * pass true.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        ((ReducePricePresenter) presenter).requestReducePrice(TAG_LOAD_MORE, priceFilter, brandFilter, seriesFilter, sortFilter, levelFilter, pageSize, pageNo + 1 + "", false);
    }

    /**
     * Turns refresh and load-more back on, since a failed refresh may have disabled them, then
     * shows the loading state and asks again for page 1.
     */
    @Override
    public void reload(Loading.Status status) {
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageNo = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.setStatus(Loading.Status.START);
        ((ReducePricePresenter) presenter).requestReducePrice(TAG_REFRESH_INIT, priceFilter, brandFilter, seriesFilter, sortFilter, levelFilter, pageSize, pageNo + 1 + "", true);
    }
}
