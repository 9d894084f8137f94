/*
 * Shows the combined search result list for a keyword and pages through it with load-more. The
 * fragment asks FastSearchPresenter for a page, the presenter fills the list that the
 * MultiTypeAdapter wraps, and showResult, showEmpty or showError report back. The page field holds
 * the next page to request and moves forward only when a result arrives. A bottom float view
 * receives the serial data of each result and is shown or hidden as the list scrolls.
 */
package com.ralvadex.search.fragment;

import presenter2.FastSearchPresenter;
import presenter2.FastSearchView;

import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchCarListBean;
import com.ralvadex.search.bean.SearchMasterBean;
import com.ralvadex.search.bean.SearchSerialBean;
import com.ralvadex.search.fast.BaseSearchFastFragment;
import com.ralvadex.search.fast.FastSearchAdapter;
import com.ralvadex.search.finals.FragmentEventEnum;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.BrandMasterView;
import com.ralvadex.search.multitypeview.CarListView;
import com.ralvadex.search.multitypeview.SerialCardView;
import com.ralvadex.search.utils.EventInfo;
import com.ralvadex.search.utils.FragmentExposureTracker;
import com.ralvadex.search.utils.SearchTracker;
import com.ralvadex.search.view.BottomFloatView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.sudi.route.annotation.IntentParam;

import org.greenrobot.eventbus.EventBus;

public class SearchAllResultFragment extends BaseSearchFastFragment implements FastSearchView, OnLoadmoreListener {
    @IntentParam(name = "key")
    String searchKey;
    @BindView(R.id.search_rv_result)
    RecyclerView mRvResult;
    @BindView(R.id.search_container_smart)
    BPRefreshLayout refreshResult;
    @BindView(R.id.bottom_float)
    BottomFloatView bottomFloat;
    /**
     * Number of the next page to fetch; loadPage sets it and showResult advances it.
     */
    @IntRange(from = 1)
    private int page = 1;
    private SerialCardView serialBinder;

    public SearchAllResultFragment() {
        // Looks up this class's simple name in FragmentEventEnum, giving "sousuoquanbu".
        setPtitle(FragmentEventEnum.getValueByKey(SearchAllResultFragment.class.getSimpleName()));
    }

    public FastSearchPresenter createHelper() {
        return new FastSearchPresenter(this);
    }

    public static SearchAllResultFragment newInstance(String searchKey) {
        Bundle bundle = new Bundle();
        // Stored under "key", the name the param injector reads into searchKey.
        bundle.putString("key", searchKey);
        SearchAllResultFragment fragment = new SearchAllResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FastSearchAdapter getFastSearchAdapter() {
        return createHelper();
    }

    @Override
    public Object createPresenter() {
        return createHelper();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, R.layout.search_fast_fragment_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loading container is set first, before any page can be loaded.
        setLoadingContainer((ViewGroup) view.findViewById(R.id.fl_container));
        initRefresh();
        initRecyclerView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!TextUtils.isEmpty(searchKey)) {
            // The event is posted only when a search key arrived with the arguments.
            EventBus.getDefault().post(new EventInfo(2));
        }
    }

    private void initRefresh() {
        refreshResult.init();
        // Pull-to-refresh is off; the layout only drives load-more through onLoadmore.
        refreshResult.setEnableRefresh(false);
        refreshResult.setOnLoadmoreListener(this);
    }

    private void initRecyclerView() {
        mRvResult.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        // The adapter wraps the presenter's result list, so the presenter fills that list and
        // showResult only needs to notify the adapter.
        this.adapter = new MultiTypeAdapter(((FastSearchPresenter) presenter).getSearchResults());
        initAdapter();
        mRvResult.setAdapter(adapter);
        bindRecyclerView(mRvResult);

        mRvResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls of 6 pixels or less are ignored; otherwise the float bar takes the
                // visibility that the serial card's placeholder reports.
                if (Math.abs(dy) > 6 && serialBinder != null) {
                    bottomFloat.setVisibility(serialBinder.getPlaceholderVisibility());
                }
            }
        });
    }

    private void initAdapter() {
        // Kept in a field so the scroll listener can query its placeholder visibility.
        serialBinder = new SerialCardView(getParentActivity());
        adapter.register(SearchMasterBean.class, new BrandMasterView(getParentActivity()));
        adapter.register(SearchSerialBean.class, serialBinder);
        adapter.register(SearchCarListBean.class, new CarListView(getParentActivity()));
        registerBinders(adapter);
    }

    @Override
    protected void loadPage(int pageNo) {
        page = pageNo;
        if (pageNo == 1) {
            mRvResult.scrollToPosition(0);
        }
        // The first page uses loading mode 1 and later pages use 3, matching finishLoading in
        // showResult.
        showLoading(pageNo > 1 ? 3 : 1);
        SearchTracker.trackExposureFromItem(exposureData, pageNo);
        ((FastSearchPresenter) presenter).loadSearchPage(1, pageNo);
    }

    @Override
    protected void checkExposure() {
        FragmentExposureTracker.getInstance().checkExposure(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page already points past the last shown page: after page 1 loads it is 2, so this asks
        // for page 2. After a failure it is unchanged, so the same page is requested again.
        loadPage(page);
    }

    @Override
    public void reload(Loading.Status status) {
        // A retry from the loading view restarts at the first page.
        loadPage(1);
    }

    @Override
    public void showResult(FastResultBean result) {
        adapter.notifyDataSetChanged();
        bottomFloat.setBottomLayout(result.serialData);
        // The mode is chosen from page before the increment, so it matches the one loadPage passed
        // to showLoading.
        finishLoading(page > 1 ? 3 : 1);
        page++;

        // Exposure is checked 10 ms later and only for a first-page result, giving the list time
        // to lay out the new rows.
        mRvResult.postDelayed(() -> {
            if (result.pageIndex == 1) {
                checkExposure();
            }
        }, 10);
    }

    @Override
    public void showEmpty() {
        showEmptyMessage("未找到\"" + SearchKeyword.getInstance().getKeyword() + "\"相关内容", null);
    }

    @Override
    public void showError(Throwable throwable) {
        // Only a first-page failure shows the error view; later failures leave the loaded rows in
        // place.
        if (page == 1) {
            showErrorView(1, throwable);
        }
    }

    @Override
    public void hideLoading() {
        // refreshResult may already be null after the views are unbound, hence the check.
        if (refreshResult != null)
            refreshResult.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        // bottomFloat is released before the base class destroys the view.
        bottomFloat.release();
        super.onDestroyView();
    }
}
