/*
 * Shows a paged, pull-to-refresh list of appraisal rankings filtered by four conditions taken from
 * the parent screen. When the fragment is lazily loaded, requestRankList copies the conditions
 * from a RankListActivity or RankIndexFragment parent and asks the presenter for page 1 under
 * SEARCH_INIT_TAG. Pull-down, load-more and the retry button send further requests with the stored
 * conditions. Replies come back through onRequestSuccess and onRequestFail, routed by tag: initial
 * results arrive as a CacheResult from disk or remote, and load-more results are appended to
 * rankList. The presenter's loading flag records that a disk copy is on screen, so later network
 * errors leave it visible.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.RankAppraisePresenter;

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
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.RankAppraiseAdapter;
import com.ralvadex.carmodel.bean.CarAppraiseSearchBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.inc.FragmentEvent;
import com.ralvadex.carmodel.view.activity.RankListActivity;
import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class RankAppraiseFragment extends BaseLazyFragment<RankAppraisePresenter> implements Loading.OnReloadListener, OnRefreshLoadmoreListener {


    @BindView(R2.id.carmodel_appraise_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R2.id.carmodel_appraise_container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.carmodel_tv_count)
    TextView mTvCount;
    @BindView(R2.id.carmodel_appraise_fl_listcontent)
    LinearLayout mFlListcontent;

    /**
     * Set true by loadData right after it issues a request.
     */
    public boolean initialized2;

    private Unbinder unbinder;
    private RankAppraiseAdapter adapter;
    /**
     * Index of the last page shown: 0 before any result, 1 after an initial list, and one more
     * after each load-more reply. Every request asks for page + 1.
     */
    private int page;
    /**
     * Passed as text with every request.
     */
    private String pageSize = "20";
    /**
     * Backing list handed to the adapter; showList replaces its contents and load-more appends to
     * it.
     */
    private List<CarAppraiseSearchBean.AppraiseRankBean> rankList = new ArrayList<>();
    private Loading loading;



    //条件赋值
    private String month = "null";
    /**
     * Like month, these start as the literal text "null" rather than a null reference. The first
     * requestRankList call therefore finds them different from the parent's values and sends a
     * request, unless the parent returns that same text.
     */
    private String city = "null";
    private String price = "null";
    private String manufacturer = "null";


    /**
     * Tags sent with each request and echoed back in the callbacks. INIT marks a first-page load
     * whose result is a CacheResult; MORE marks a load-more page.
     */
    public static final String SEARCH_INIT_TAG = "S_TAG_CAR_POPULAR_SEARCH_INIT";
    public static final String SEARCH_MORE_TAG = "S_TAG_CAR_POPULAR_SEARCH_MORE";


    /**
     * Sets the page title looked up from FragmentEvent, using this class's simple name as the key.
     */
    public RankAppraiseFragment() {
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_rank_appraise, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void initData() {
        // Runs the one-time view setup; requests made from loadData depend on the loading overlay
        // and refresh layout created here.
        initRefreshLayout();
    }

    @Override
    public void loadData() {
        // Sends the first request only if the parent's conditions differ from the stored ones.
        requestRankList();
        initialized2 = true;

    }

    private void initRefreshLayout() {
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Keeps load-more from firing when the first page does not fill the screen.
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Creates the loading overlay inside the list container; its retry button calls reload.
        loading = Loading.create(getContext(), mFlListcontent);
        loading.setOnReloadListener(this);

    }

    /**
     * Pulls four filter values from the parent and skips the request when all four match the
     * stored ones; otherwise it stores them and requests page 1. With neither parent type, the
     * stored values are kept and the request is still sent. Example: if the activity's selected
     * level changes from A to B, price no longer equals it, so the adapter is cleared and page 1
     * is fetched with price B.
     */
    public void requestRankList() {

        Activity activity = getParentActivity();
        Fragment fragment = getParentFragment();
        if (activity != null && activity instanceof RankListActivity) {
            RankListActivity rankListActivity = (RankListActivity) activity;
            // conditions unchanged, keep the current list
            if (month != null && month.equals(rankListActivity.getSelectedPriceKey()) && price != null && price.equals(rankListActivity.getSelectedLevel()) && manufacturer != null && manufacturer.equals(rankListActivity.getSelectedEnergyType()) && city != null && city.equals(rankListActivity.getSelectedManuKey())) {
                // All four stored values are non-null and equal to the parent's, so the list on
                // screen is kept and no request goes out.
                return;
            } else {
                // The adapter is null until the first list is shown, hence the check.
                if (adapter != null) {
                    adapter.clearRankList();
                }
                month = rankListActivity.getSelectedPriceKey();
                price = rankListActivity.getSelectedLevel();
                manufacturer = rankListActivity.getSelectedEnergyType();
                city = rankListActivity.getSelectedManuKey();
            }

        } else if (fragment != null && fragment instanceof RankIndexFragment) {
            RankIndexFragment indexFragment = (RankIndexFragment) getParentFragment();
            // Same all-four-equal check, this time against the parent RankIndexFragment's getters.
            if (month != null && month.equals(indexFragment.getPriceKey()) && price != null && price.equals(indexFragment.getLevelValue()) && manufacturer != null && manufacturer.equals(indexFragment.getLevelKey()) && city != null && city.equals(indexFragment.getManuKey())) {
                return;
            } else {
                if (adapter != null) {
                    adapter.clearRankList();
                }
                month = indexFragment.getPriceKey();
                price = indexFragment.getLevelValue();
                manufacturer = indexFragment.getLevelKey();
                city = indexFragment.getManuKey();
            }
        }

        // Resets paging and any no-more-data state left from the old conditions before page 1 is
        // requested.
        page = 0;
        mBPRefreshLayout.resetNoMoreData();
        mBPRefreshLayout.setEnableLoadmore(true);
        // page + 1 + "" adds first and converts afterwards, so page 0 sends the text "1", not
        // "01".
        presenter.reloadPopularSearch(SEARCH_INIT_TAG, month, price, manufacturer, city, pageSize, page + 1 + "");

    }

    @Override
    public void onRequestStart(String s) {
        // Clears the disk-copy flag at the start of each initial load. The error handling for this
        // load then keeps the screen only if this same load already showed a disk copy.
        if (SEARCH_INIT_TAG.equalsIgnoreCase(s)) {
            presenter.setLoading(false);
        }
    }

    @Override
    public void onRequestSuccess(String s, Object o) {
        // Any success, first page or load-more, puts the loading overlay into its success state
        // first.
        loading.setStatus(Loading.Status.SUCCESS);
        switch (s) {
            case SEARCH_INIT_TAG:
                handleResult(o);
                break;
            case SEARCH_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                if (o instanceof CarAppraiseSearchBean) {
                    CarAppraiseSearchBean carAppraiseSearchBean = (CarAppraiseSearchBean) o;
                    ArrayList<CarAppraiseSearchBean.AppraiseRankBean> loadMoreList = carAppraiseSearchBean.list;
                    // An empty page ends paging: the counter still advances, and the footer stays
                    // in its no-more-data state until the next reset.
                    if (loadMoreList == null || loadMoreList.size() == 0) {
                        page++;
                        mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                    } else {
                        // Example: after page 1, load-more asks for "2". On a non-empty reply page
                        // becomes 2 and the rows are appended, so the next load-more asks for "3".
                        page++;
                        rankList.addAll(loadMoreList);
                        refreshAdapter();
                    }

                }

                break;
            default:
                break;
        }

    }

    /**
     * Unwraps the CacheResult of an initial load. A status other than 1, or a missing HttpResult,
     * shows the network-error state unless a disk copy is already on screen. A payload that is not
     * the bean shows the no-models state. Remote data sets the count and the list; disk data sets
     * only the list and raises the presenter's loading flag.
     */
    private void handleResult(Object data) {
        // Ends the pull-to-refresh spinner for every outcome.
        mBPRefreshLayout.finishRefresh();
        CacheResult cacheResult = (CacheResult) data;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object httpResultO = cacheResult.getData();
        if ((httpResultO != null) && (httpResultO instanceof HttpResult)) {
            HttpResult httpResult = (HttpResult) httpResultO;
            int status = httpResult.status;
            if (1 != status) {
                if (!presenter.isLoading()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loading.showStatus(Loading.Status.EMPTY, "网络错误", "重试");
                    showCount(0);
                }
                return;
            }
            Object dataO = httpResult.data;

            if (dataO != null && dataO instanceof CarAppraiseSearchBean) {
                switch (resultFrom) {
                    case Remote:
                        CarAppraiseSearchBean carAppraiseSearchBean = (CarAppraiseSearchBean) dataO;
                        showCount(carAppraiseSearchBean.count);
                        showList(carAppraiseSearchBean.list);
                        break;
                    case Disk:
                        // Marks that cached rows are shown, so a following network failure in this
                        // method or in onRequestFail leaves them in place instead of showing the
                        // error state.
                        presenter.setLoading(true);
                        carAppraiseSearchBean = (CarAppraiseSearchBean) dataO;
                        showList(carAppraiseSearchBean.list);
                        break;
                    default:
                        break;

                }
            } else {
                // A successful reply without the bean is shown as no matching models, with no
                // retry label, regardless of the loading flag.
                loading.showStatus(Loading.Status.EMPTY, "暂无相关车型", "");
                showCount(0);
            }
        } else {

            if (!presenter.isLoading()) {
                mBPRefreshLayout.setEnableLoadmore(false);
                loading.showStatus(Loading.Status.EMPTY, "网络错误", "重试");
                showCount(0);
            }
        }

    }

    /**
     * Hides the count at zero and shows it otherwise; 15 gives "共15车型". The null check covers
     * calls after unbind has cleared the view.
     */
    private void showCount(int count) {
        if (mTvCount != null) {
            mTvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mTvCount.setText(String.format("共%d车型", count));
        }
    }

    /**
     * An empty list shows the no-models state without touching rankList. A non-empty list replaces
     * rankList, sets page to 1 and scrolls to the top.
     */
    private void showList(ArrayList<CarAppraiseSearchBean.AppraiseRankBean> list) {
        if (list == null || list.size() == 0) {
            loading.showStatus(Loading.Status.EMPTY, "暂无相关车型", "");
        } else {
            page = 1;
            rankList.clear();
            rankList.addAll(list);
            mRecyclerView.scrollToPosition(0);
            refreshAdapter();
        }
    }

    /**
     * If the initial load fails and no disk copy is on screen, this shows the error state and
     * disables both pull-to-refresh and load-more; reload turns them back on. A failed load-more
     * only stops the footer and leaves page unchanged, so the next attempt asks for the same page.
     */
    @Override
    public void onRequestFail(String s, Throwable throwable) {
        switch (s) {
            case SEARCH_INIT_TAG:
                if (!presenter.isLoading()) {
                    mBPRefreshLayout.finishRefresh();
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);
                    showCount(0);
                    loading.showStatus(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            case SEARCH_MORE_TAG:
                mBPRefreshLayout.finishLoadmore();
                break;
            default:
                break;
        }

    }

    /**
     * Creates the adapter once per view around rankList; later calls hand it the same list and
     * redraw all rows.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new RankAppraiseAdapter(getContext(), rankList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setRankList(rankList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Pull-to-refresh refetches page 1 with the stored conditions and, unlike requestRankList,
     * does not re-read the parent.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        mBPRefreshLayout.resetNoMoreData();
        presenter.reloadPopularSearch(SEARCH_INIT_TAG, month, price, manufacturer, city, pageSize, page + 1 + "");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the page after the last one shown; page stays unchanged until the reply
        // arrives.
        presenter.loadPopularSearch(SEARCH_MORE_TAG, month, price, manufacturer, city, pageSize, page + 1 + "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the adapter makes refreshAdapter build a new one and attach it to the next
        // view's RecyclerView.
        adapter = null;
    }

    /**
     * Retry from the loading overlay. It re-enables the gestures a failed initial load turned off,
     * shows the loading state and refetches page 1.
     */
    @Override
    public void reload(Loading.Status status) {
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        page = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.setStatus(Loading.Status.START);
        presenter.reloadPopularSearch(SEARCH_INIT_TAG, month, price, manufacturer, city, pageSize, page + 1 + "");
    }

    private void noop() {

    }


    @Override
    public RankAppraisePresenter createPresenter() {
        return new RankAppraisePresenter(this);
    }

    @Override
    public void refreshView() {

    }


}
