/*
 * Shows a paged list of popular car searches, filtered by four values read from the host screen,
 * which is either a RankListActivity or a parent RankIndexFragment. loadPopularData copies those
 * filters and asks the presenter for the first page, but skips the request when the filters have
 * not changed. Results come back through onRequestSuccess and onRequestFail, keyed by
 * TAG_SEARCH_INIT or TAG_SEARCH_MORE. First-page results are wrapped in a CacheResult from Disk or
 * Remote, and a shown Disk result stops a later failure from replacing the list with an error.
 * pageIndex counts the pages shown, so every request asks for page pageIndex+1.
 */
package com.ralvadex.carmodel.view.fragment;

import presenter2.RankPopularityPresenter;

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
import com.ralvadex.carmodel.adapter.RankPopularityAdapter;
import com.ralvadex.carmodel.bean.CarPopularSearchBean;
import com.ralvadex.carmodel.common.BaseLazyFragment;
import com.ralvadex.carmodel.common.BasePresenter;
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

public class RankPopularityFragment extends BaseLazyFragment implements Loading.OnReloadListener,OnRefreshLoadmoreListener {
    private Unbinder unbinder;

    @BindView(R.id.carmodel_popularity_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.carmodel_popularity_container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.id.carmodel_popularity_fl_listcontent)
    LinearLayout mFlListcontent;
    @BindView(R.id.carmodel_tv_count)
    TextView mTvCount;

    /**
     * Request tags passed to the presenter and matched in the callbacks; TAG_SEARCH_INIT loads the
     * first page and TAG_SEARCH_MORE appends the next one.
     */
    public static final String TAG_SEARCH_INIT = "S_TAG_CAR_POPULAR_SEARCH_INIT";
    public static final String TAG_SEARCH_MORE = "S_TAG_CAR_POPULAR_SEARCH_MORE";


    private Loading loading;
    /**
     * Number of pages currently shown, reset to 0 before a first-page request and set to 1 by
     * showList; the next page is sent as the string pageIndex+1, e.g. 1 gives "2".
     */
    private int pageIndex;
    private String pageSize="20";
    private RankPopularityAdapter adapter;
    private List<CarPopularSearchBean.ListBean> dataList = new ArrayList<>();
    /**
     * Set to true after the first loadData call.
     */
    public boolean hasLoaded;
    /**
     * The filter values sent with the last first-page request; loadPopularData compares them with
     * the host's current selection, and they start as the text "null".
     */
    private String categoryId = "null";
    private String energyId = "null";
    private String sortType = "null";
    private String priceId = "null";

        /**
         * getPresenter builds a new RankPopularityPresenter on every call, so this method and
         * createPresenter each return a fresh instance.
         */
        public Object providePresenter() {
        return getPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return getPresenter();
    }

    public RankPopularityFragment() {
        super();
        // Page title is looked up in FragmentEvent by this class's simple name.
        setPtitle(FragmentEvent.getValueByKey(getClass().getSimpleName()));
    }
    public RankPopularityPresenter getPresenter() {
      return new RankPopularityPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.carmodel_fragment_rank_popularity, container,false);

        // Bindings are released in onDestroyView through this unbinder.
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
            loadPopularData();
            hasLoaded = true;
    }

    private void initViews() {
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Load-more stays off while the list does not fill the screen.
        mBPRefreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Loading overlays mFlListcontent with the loading, empty and error states; its retry
        // button calls reload.
        loading = Loading.create(getContext(), mFlListcontent);
        loading.setOnReloadListener(this);
    }

    public void loadPopularData(){
        Activity activity = getParentActivity();
        Fragment parentFragment = getParentFragment();
        //头部筛选接口请求数据来源 价格、能源、厂商
        if(activity != null && activity instanceof RankListActivity) {
            RankListActivity rankListActivity = (RankListActivity) activity;
            if( categoryId != null &&  categoryId.equals(rankListActivity.getSelectedPriceKey()) &&
                sortType != null &&  sortType.equals(rankListActivity.getSelectedLevel()) &&
                priceId != null && priceId.equals(rankListActivity.getSelectedEnergyType()) &&
                energyId != null && energyId.equals(rankListActivity.getSelectedManuKey())) {
            // The filters are unchanged, so no request is sent and the current list stays.
            return ;
            } else {
                if(adapter != null) {
                    // Old rows are cleared before the new filters are stored, so results for the
                    // old filters do not stay on screen.
                    adapter.clearData();
                }
                categoryId = rankListActivity.getSelectedPriceKey();
                sortType = rankListActivity.getSelectedLevel();
                priceId = rankListActivity.getSelectedEnergyType();
                energyId = rankListActivity.getSelectedManuKey();
            }
        } else if(parentFragment != null &&  parentFragment instanceof RankIndexFragment) {
                RankIndexFragment rankIndexFragment = (RankIndexFragment) getParentFragment();
                if(categoryId != null && categoryId.equals(rankIndexFragment.getPriceKey()) &&
                        sortType != null &&  sortType.equals(rankIndexFragment.getLevelValue()) &&
                        priceId != null && priceId.equals(rankIndexFragment.getLevelKey()) &&
                        energyId != null && energyId.equals(rankIndexFragment.getManuKey())) {
                    return ;
                } else {
                    if(adapter != null) {
                        adapter.clearData();
                    }
                     categoryId =  rankIndexFragment.getPriceKey();
                     sortType =  rankIndexFragment.getLevelValue();
                     priceId =  rankIndexFragment.getLevelKey();
                     energyId =  rankIndexFragment.getManuKey();
                }
        }
        // Starts again from page 1 and clears any earlier no-more-data state, since load-more may
        // have been switched off by an error.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        mBPRefreshLayout.setEnableLoadmore(true);
        ((RankPopularityPresenter) presenter).initPopularSearch(TAG_SEARCH_INIT,categoryId,sortType,priceId,energyId,pageSize,pageIndex+1+"");
    }

    @Override
    public void onRequestStart(String tag) {
        if (TAG_SEARCH_INIT.equalsIgnoreCase(tag)) {
            ((RankPopularityPresenter) presenter).setLoading(false);
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Set for both tags before dispatch, so a load-more success also clears any shown empty or
        // error state.
        loading.setStatus(Loading.Status.SUCCESS);
        switch (tag) {
            case TAG_SEARCH_INIT:
                handleInitResult(data);
                break;
            case TAG_SEARCH_MORE:
                mBPRefreshLayout.finishLoadmore();
                CarPopularSearchBean bean = (CarPopularSearchBean) data;
                if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
                    // pageIndex also grows when the page comes back empty. For example, after page
                    // 1, load-more asks for "2"; if that page is empty, pageIndex becomes 2 and
                    // no-more-data is shown.
                    pageIndex++;
                    dataList.addAll(bean.getList());
                    refreshAdapter();
                } else {
                    pageIndex++;
                    mBPRefreshLayout.finishLoadmoreWithNoMoreData();
                }
                break;
        }
    }

    private void handleInitResult(Object data) {
        // Guards against a reply that arrives after onDestroyView has unbound the views.
        if (mBPRefreshLayout == null) {
            return;
        }
        mBPRefreshLayout.finishRefresh();
        CacheResult cacheResult = (CacheResult) data;
        ResultFrom resultFrom = cacheResult.getFrom();
        Object result = cacheResult.getData();
        if (result != null && result instanceof HttpResult) {
            HttpResult httpResult = (HttpResult) result;
            // Any status other than 1 counts as a failure. The error is shown only if no disk copy
            // is already on screen.
            if (1 != httpResult.status) {
                if(!((RankPopularityPresenter) presenter).isLoading()) {
                    mBPRefreshLayout.setEnableLoadmore(false);
                    loading.setStatus(Loading.Status.EMPTY, "网络错误", "重试");
                    updateCount(0);
                }
            } else {
                Object resultData = httpResult.data;
                if(!(resultData instanceof CarPopularSearchBean)) {
                    loading.setStatus(Loading.Status.EMPTY, "暂无相关车型", "");
                    updateCount(0);
                } else {
                    CarPopularSearchBean popularSearchBean = (CarPopularSearchBean) resultData;
                    if (popularSearchBean.getList() == null || popularSearchBean.getList().size() == 0) {
                        loading.setStatus(Loading.Status.EMPTY, "暂无相关车型", "");
                        updateCount(0);
                        return;
                    }
                    switch (resultFrom) {
                        case Disk:
                            ((RankPopularityPresenter) presenter).setLoading(true);
                            showList(popularSearchBean.getList());
                            break;
                        case Remote:
                            updateCount(popularSearchBean.getCount());
                            showList(popularSearchBean.getList());
                            break;
                    }
                }
            }
        } else if(!((RankPopularityPresenter) presenter).isLoading()){
            mBPRefreshLayout.setEnableLoadmore(false);
            loading.setStatus(Loading.Status.EMPTY, "网络错误", "重试");
            updateCount(0);
        }
    }

    /**
     * A count of 0 hides the label; otherwise it shows the formatted total.
     */
    private void updateCount(int count) {
        if (mTvCount != null) {
            mTvCount.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            mTvCount.setText(String.format("共%d车型",count));
        }
    }

    private void showList(List<CarPopularSearchBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            loading.setStatus(Loading.Status.EMPTY, "暂无相关车型", "");
            return;
        }
        // The first page is now shown, so the next load-more asks for page "2". The list is
        // replaced, not appended, and scrolled to the top.
        pageIndex = 1;
        dataList.clear();
        dataList.addAll(list);
        mRecyclerView.scrollToPosition(0);
        refreshAdapter();
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case TAG_SEARCH_INIT:
                // The error screen appears only if no disk copy is shown; it turns off refresh and
                // load-more until reload turns them back on.
                if(!((RankPopularityPresenter) presenter).isLoading()) {
                    mBPRefreshLayout.finishRefresh();
                    mBPRefreshLayout.setEnableLoadmore(false);
                    mBPRefreshLayout.setEnableRefresh(false);
                    updateCount(0);
                    loading.setStatus(Loading.Status.ERROR, "网络错误", "重试");
                }
                break;
            case TAG_SEARCH_MORE:
                // pageIndex is unchanged on failure, so the next load-more asks for the same page
                // again.
                mBPRefreshLayout.finishLoadmore();
                break;
        }
    }

    private void refreshAdapter() {
        // The adapter is built once on dataList; later calls hand it the same list, and it is
        // reattached if the RecyclerView holds a different adapter.
        if(adapter == null) {
            adapter = new RankPopularityAdapter(getContext(),dataList);
            mRecyclerView.setAdapter(adapter);
        } else {
            if (mRecyclerView.getAdapter() != adapter) {
                mRecyclerView.setAdapter(adapter);
            }
            adapter.setDataList(dataList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh uses the stored filters and does not read the host's selection again.
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        ((RankPopularityPresenter) presenter).initPopularSearch(TAG_SEARCH_INIT,categoryId,sortType,priceId,energyId,pageSize,pageIndex+1+"");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((RankPopularityPresenter) presenter).fetchPopularSearch(TAG_SEARCH_MORE,categoryId,sortType,priceId,energyId,pageSize,pageIndex+1+"");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void reload(Loading.Status status) {
        // Undoes what onRequestFail switched off, shows the loading state and requests the first
        // page again.
        mBPRefreshLayout.setEnableLoadmore(true);
        mBPRefreshLayout.setEnableRefresh(true);
        pageIndex = 0;
        mBPRefreshLayout.resetNoMoreData();
        loading.setStatus(Loading.Status.START);
        ((RankPopularityPresenter) presenter).initPopularSearch(TAG_SEARCH_INIT,categoryId,sortType,priceId,energyId,pageSize,pageIndex+1+"");
    }

    @Override
    public void refreshView() {}
}
