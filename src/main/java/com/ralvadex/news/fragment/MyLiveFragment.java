/*
 * Shows the live-room list in a RecyclerView inside a pull-to-refresh layout, with a Loading
 * overlay over the root FrameLayout. After the activity is created, initViews sets up the layout
 * manager, the refresh listeners, the adapter and a VideoListPresenter2, then asks for the first
 * page. The presenter answers through the MyLiveView callbacks: showVideos replaces the adapter's
 * list and records hasMoreData, and setRefreshing advances pageIndex and turns the load-more
 * footer on or off. pageIndex is the state shared by all of these, and buildRequestParams reads it
 * on every request, so it must be set before a request is sent.
 */
package com.ralvadex.news.fragment;

import presenter2.MyLiveContract;
import presenter2.NewsPageContract;
import presenter2.NewsPageRepository;
import presenter2.VideoListPresenter2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.MyLiveAdapter;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.MyLiveModel;
import com.ralvadex.news.untils.PageStateHelper;
import com.ralvadex.news.untils.ParamBuilder;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.Collection;
import java.util.List;

/**
 * 直播间列表
 */
public class MyLiveFragment extends BaseNewsFragment implements MyLiveContract.MyLiveView, OnRefreshLoadmoreListener {
    /**
     * Found by MyLiveFragment_ViewBinding under id container_rv, and set back to null by its
     * unbind.
     */
    @BindView(R2.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.root)
    FrameLayout mLayout;

    /**
     * Assigned in initViews. Every list request goes through it, using parameters from
     * buildRequestParams.
     */
    private NewsPageContract.NewsPagePresenter presenter;
    private MyLiveAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * One-based page number sent as "page". Refresh resets it to 1, and setRefreshing(true) adds
     * one after a page arrives: the first load sends page=1, and if the presenter reports more,
     * the next value is 2.
     */
    private int pageIndex = 1;
    /**
     * Last hasMore value given to showVideos. onLoadmore reads it to choose between reloadData and
     * presenter.onItemClick.
     */
    private boolean hasMoreData;
    /**
     * Overlay attached to mLayout that shows the START, SUCCESS and error states of the page.
     */
    protected Loading loadingView;

    public static MyLiveFragment newInstance() {
        MyLiveFragment fragment = new MyLiveFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain the container_rv, container_smart and root ids, because the
        // binding class requires all three.
        return inflateAndBind(R.layout.news_comm_fragment_list, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super.onActivityCreated, when the bound views are available to initViews.
        initFields();
        initViews();
    }

    private void initFields() {
    }

    private void initViews() {
        // The overlay is attached to mLayout before the first request is sent, so later state
        // changes have a view to act on.
        loadingView = Loading.create(getParentActivity(), mLayout);
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The refresh layout is initialised before this fragment is registered as its refresh and
        // load-more listener.
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        adapter = new MyLiveAdapter(getParentActivity());
        mRecyclerView.setAdapter(adapter);
        // The presenter takes this fragment as its view and sends the first request with page 1
        // and length 20. The overlay is then set to START.
        presenter = new VideoListPresenter2(new NewsPageRepository(), this);
        presenter.loadList(buildRequestParams());
        loadingView.setStatus(Loading.Status.START);
        // Tapping reload in the overlay shows START again and repeats the request with the current
        // pageIndex.
        loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadingView.setStatus(Loading.Status.START);
                presenter.loadList(buildRequestParams());
            }
        });
    }

    /**
     * When there is no network, checkNetwork has already shown a toast and ended the refresh
     * animations, and this method returns without sending a request. Otherwise it halts any scroll
     * in progress before it asks the presenter for data.
     */
    private void reloadData() {
        checkNetwork();
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        mRecyclerView.stopScroll();
        presenter.loadList(buildRequestParams());
    }

    private void checkNetwork() {
        // A toast and showError are the only effect. Callers that must skip the request check
        // connectivity themselves, because this method returns nothing.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils.show("没有网络连接");
            showError();
            return;
        }
    }
    @Override
    public void showLoading() {
        PageStateHelper.showEmpty(loadingView);
    }

    @Override
    public void showEmpty() {
        PageStateHelper.showLoadError(loadingView);
    }

    @Override
    public boolean isDataEmpty() {
        // Counts as empty when the adapter does not exist yet or its video collection is empty.
        // The raw Collection cast lets the list go to CollectionUtils.isEmpty.
        return adapter == null || CollectionUtils.isEmpty((Collection) adapter.getVideos());
    }

    @Override
    public void showError() {
        // Null checks are needed because unbind sets mBPRefreshLayout to null, and a presenter
        // callback may still arrive after that.
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showVideos(List<MyLiveModel.VideosBean> videos, boolean hasMore, boolean isfirst) {
        this.hasMoreData = hasMore;
        // setVideos replaces the whole list in the adapter with this result.
        adapter.setVideos(videos);
    }

    @Override
    public void hideLoading() {
        // Marks the overlay SUCCESS so the list underneath can be seen. Nothing happens if
        // initViews has not run yet.
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always starts again from page 1.
        pageIndex = 1;
        reloadData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When more data was reported, the list is requested again through reloadData with
        // pageIndex reset to 1. Otherwise the code checks the network, stops scrolling and hands
        // the same parameters to presenter.onItemClick.
        if (hasMoreData) {
            pageIndex = 1;
            reloadData();
        } else {
            checkNetwork();
            mRecyclerView.stopScroll();
            presenter.onItemClick(buildRequestParams());
        }
    }

    @Override
    public void setRefreshing(boolean hasMore) {
        // true advances the page (for example 2 becomes 3) and keeps load-more active. false marks
        // load-more finished, so the footer stops starting new loads.
        if (hasMore) {
            pageIndex = pageIndex + 1;
            mBPRefreshLayout.setLoadmoreFinished(false);
        } else {
            mBPRefreshLayout.setLoadmoreFinished(true);
        }
    }


    /**
     * 构建请求参数
     */
    protected ParamBuilder buildRequestParams() {
        // Each request carries the current pageIndex as "page" and a fixed page size of 20 as
        // "length".
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("page", pageIndex);
        paramBuilder.put("length", 20);
        return paramBuilder;
    }
}
