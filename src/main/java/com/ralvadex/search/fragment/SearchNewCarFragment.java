/*
 * Shows the "new cars" result tab of the fast search: the serials found for the keyword, one page
 * at a time, with more pages loaded by pulling up. Each request goes out through loadPage, which
 * remembers the page number and asks the presenter for it. The presenter answers through
 * showResult, showEmpty, showError and hideLoading. The field page carries the page count from one
 * request to the next: it is set when a page is asked for and moves on only when that page
 * arrives.
 */
package com.ralvadex.search.fragment;

import presenter2.FastSearchPresenter;
import presenter2.FastSearchView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.FastResultBean;
import com.ralvadex.search.bean.SearchCarBean;
import com.ralvadex.search.fast.BaseSearchFastFragment;
import com.ralvadex.search.fast.FastSearchAdapter;
import com.ralvadex.search.finals.FragmentEventEnum;
import com.ralvadex.search.finals.SearchKeyword;
import com.ralvadex.search.multitype.MultiTypeAdapter;
import com.ralvadex.search.multitypeview.SearchFastCarItemBinder;
import com.ralvadex.search.utils.FragmentExposureTracker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * "New cars" search tab: the car serials found for the keyword (search type 0), a page at a time.
 */
public class SearchNewCarFragment extends BaseSearchFastFragment implements FastSearchView, OnLoadmoreListener {
    private RecyclerView resultList;
    private BPRefreshLayout refreshLayout;
    /**
     * Number of the next page to ask for.
     */
    private int page = 1;

    /**
     * The page title names this tab in the exposure reports, since the base class's exposureData
     * returns getPtitle() as its region.
     */
    public SearchNewCarFragment() {
        setPtitle(FragmentEventEnum.getValueByKey(SearchNewCarFragment.class.getSimpleName()));
    }

    public static SearchNewCarFragment newInstance(String searchKey) {
        Bundle bundle = new Bundle();
        bundle.putString("key", searchKey);
        SearchNewCarFragment fragment = new SearchNewCarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object createPresenter() {
        return new FastSearchPresenter(this);
    }

    @Override
    public FastSearchAdapter getFastSearchAdapter() {
        return (FastSearchPresenter) presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, R.layout.search_fast_fragment_result, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The state layer is set up over this container before the list exists, so the first
        // loadPage can already cover it.
        setLoadingContainer((ViewGroup) view.findViewById(R.id.fl_container));
        refreshLayout = view.findViewById(R.id.search_container_smart);
        refreshLayout.init();
        // Pull-down refresh is off; only pulling up to load more drives this list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(this);
        resultList = view.findViewById(R.id.search_rv_result);
        resultList.setLayoutManager(new LinearLayoutManager(getParentActivity()));
        // The adapter keeps the list from getSearchResults as its items without copying it, so
        // showResult only has to notify the adapter to redraw what that list holds.
        adapter = new MultiTypeAdapter(((FastSearchPresenter) presenter).getSearchResults());
        adapter.register(SearchCarBean.class, new SearchFastCarItemBinder(getParentActivity()));
        resultList.setAdapter(adapter);
        bindRecyclerView(resultList);
    }

    @Override
    protected void loadPage(int pageNo) {
        // Remembered so that showResult and showError can tell the first page from a later one.
        page = pageNo;
        if (pageNo == 1) {
            resultList.scrollToPosition(0);
        }
        // Mode 1 is the base class's first-page mode, which the state layer covers; 3 is any later
        // page, which shows only the load-more spinner.
        showLoading(pageNo > 1 ? 3 : 1);
        ((FastSearchPresenter) presenter).loadSearchPage(0, pageNo);
    }

    @Override
    protected void checkExposure() {
        FragmentExposureTracker.getInstance().checkExposure(this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page already points at the next page: after page 1 arrives it is 2, so pulling up asks
        // for page 2.
        loadPage(page);
    }

    @Override
    public void reload(Loading.Status status) {
        // A tap on the error or empty view starts again at page 1.
        loadPage(1);
    }

    @Override
    public void showResult(FastResultBean result) {
        adapter.notifyDataSetChanged();
        finishLoading(page > 1 ? 3 : 1);
        // The page advances only on success, so a failed page is asked for again on the next pull.
        page++;
    }

    @Override
    public void showEmpty() {
        showEmptyMessage("未找到\"" + SearchKeyword.getInstance().getKeyword() + "\"相关车型", null);
    }

    @Override
    public void showError(Throwable throwable) {
        // A later page that fails leaves the rows already shown in place; hideLoading only stops
        // the spinner.
        if (page == 1) {
            showErrorView(1, throwable);
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }
}
