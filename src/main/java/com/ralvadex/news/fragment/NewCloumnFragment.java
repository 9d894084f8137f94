/*
 * Shows one news column, chosen by cid and type, in a pull-to-refresh RecyclerView, and reports
 * the visible News items to NewsTracker when scrolling stops. newInstance packs cid, title and
 * type into the arguments. onActivityCreated reads them, then builds the adapter with a
 * NewsItemWidget named by title and a NewsColumnPresenter, and starts a refresh. The presenter
 * drives the ColumnView callbacks: appendNews sets the adapter's data and hasMoreData, showNews
 * adds items, setHasMore switches the load-more footer, and showEmpty, showError and showContent
 * set the overlay. Follow and support changes from item widgets reach the adapter only while the
 * fragment is added.
 */
package com.ralvadex.news.fragment;

import presenter2.NewsColumnPresenter;
import presenter2.NewsListRepository;
import presenter2.VideoListContract2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 栏目
 */
public class NewCloumnFragment extends BaseNewsFragment implements VideoListContract2.ColumnView, NewsItemWidget.FollowListener, OnRefreshLoadmoreListener {
    @BindView(R2.id.container_rv)
    RecyclerView mRecyclerView;
    @BindView(R2.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R2.id.root)
    FrameLayout mLayout;
    private Loading loadingView;
    /**
     * The column id, handed to the presenter. It stays 0 when no arguments were supplied.
     */
    private int cid;
    /**
     * Used both as the item widget's channel name and as the source passed to NewsTracker.
     */
    private String title;
    private int type;
    private NewsColumnPresenter presenter;
    private TabRecommendAdapter adapter;
    private NewsItemWidget recommendItem;
    private LinearLayoutManager layoutManager;
    /**
     * Decides in onLoadmore whether to call loadMoreVideos or refreshVideos. readArguments resets
     * it to false, and appendNews and setHasMoreData set it.
     */
    private boolean hasMoreData;

    /**
     * The argument keys "cid", "title" and "type" must match the ones readArguments uses.
     */
    public static Fragment newInstance(int cid, String title, int type) {
        Fragment fragment = new NewCloumnFragment();
        Bundle args = new Bundle();
        args.putInt("cid", cid);
        args.putString("title", title);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_comm_fragment_list, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read first because initViews uses title, cid and type.
        readArguments();
        initViews();
    }

    private void readArguments() {
        hasMoreData = false;
        // Without arguments, cid and type keep the value 0 and title stays null.
        if (getArguments() != null) {
            cid = getArguments().getInt("cid");
            title = getArguments().getString("title");
            type = getArguments().getInt("type");
        }
    }

    private void initViews() {
        loadingView = Loading.create(getParentActivity(), mLayout);
        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);
        // An existing adapter is kept, so a second run of initViews reuses it together with its
        // data.
        if (adapter == null) {
            adapter = new TabRecommendAdapter();
        }
        // A new item widget is made on every run, named after the column title and with this
        // fragment registered as its follow listener.
        recommendItem = new NewsItemWidget();
        recommendItem.setChannelName(title);
        recommendItem.setFollowListener(this);
        adapter.setItemWidget(recommendItem);
        mRecyclerView.setAdapter(adapter);
        // The presenter gets this view, a repository, cid and type. The overlay shows START, then
        // refresh() requests the first data.
        presenter = new NewsColumnPresenter(this, new NewsListRepository(), cid, type);
        loadingView.setStatus(Loading.Status.START);
        presenter.refresh();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Tracking runs only when the list comes to rest, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // The overlay is created again if it is null, and then the retry goes through
                // loadMoreVideos.
                if (loadingView == null) {
                    loadingView = Loading.create(getParentActivity(), mLayout);
                }
                loadingView.setStatus(Loading.Status.START);
                presenter.loadMoreVideos();
            }
        });
    }

    /**
     * 上报当前可见的Item
     */
    private void reportVisibleItems() {
        // Walks the visible positions from first to last and tracks each News item with its
        // position and the column title; other INewsData kinds are skipped. If nothing is visible,
        // first is -1, so the first check fails and the method returns. Example: with positions 3
        // to 6 visible and 5 items loaded, positions 3 and 4 are tracked and the walk stops at 5.
        if (layoutManager != null && adapter != null) {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= last; i++) {
                // The list is read again on each pass, and an index outside it ends the whole walk
                // rather than just that step.
                List<INewsData> list = adapter.getData();
                if (i >= 0 && list != null && i < list.size()) {
                    INewsData data = list.get(i);
                    if (data instanceof News) {
                        NewsTracker.trackNewsWithSource((News) data, i, title);
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void showEmpty() {
        if (loadingView != null) {
            // The empty state shows this message with an empty second string.
            loadingView.setStatus(Loading.Status.EMPTY, "暂无数据", "");
        }
    }

    @Override
    public void showError() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public int getItemCount() {
        // The adapter exists from initViews onward.
        return adapter.getItemCount();
    }

    @Override
    public void finishRefresh() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mBPRefreshLayout != null) {
            mBPRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showNews(List<INewsData> newsList) {
        // addData keeps the items already in the adapter and adds these to them.
        adapter.addData(newsList);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Does nothing once the binding has been released. false marks load-more finished, true
        // enables it again.
        if (mBPRefreshLayout != null) {
            if (hasMore) {
                mBPRefreshLayout.setLoadmoreFinished(false);
            } else {
                mBPRefreshLayout.setLoadmoreFinished(true);
            }
        }
    }

    @Override
    public void appendNews(List<INewsData> newsList, boolean hasMore) {
        // setData hands the adapter this list. When there are no more pages, the visible items are
        // reported 500 ms later on NewsBundle.mMsgHandler, after the new data has been given to
        // the adapter.
        adapter.setData(newsList);
        hasMoreData = hasMore;
        if (!hasMore) {
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reportVisibleItems();
                }
            }, 500);
        }
    }

    @Override
    public void showContent() {
        if (loadingView != null)
            loadingView.setStatus(Loading.Status.SUCCESS);
    }

    @Override
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Offline: the load-more animation ends, a toast is shown, and no request is sent.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (mBPRefreshLayout != null) {
                mBPRefreshLayout.finishLoadmore();
            }
            ToastUtils.show(R.string.news_live_net_error1);
            return;
        }
        // Chooses the presenter call from the last hasMore state: loadMoreVideos when more pages
        // were reported, refreshVideos otherwise.
        if (hasMoreData) {
            presenter.loadMoreVideos();

        } else {
            presenter.refreshVideos();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same offline handling as onLoadmore, but it ends the refresh animation. Online, the pull
        // goes through presenter.loadMoreVideos.
        if (!NetworkUtils.isNetworkAvailable()) {
            if (mBPRefreshLayout != null) {
                mBPRefreshLayout.finishRefresh();
            }
            ToastUtils.show(R.string.news_live_net_error1);
            return;
        }
        presenter.loadMoreVideos();
    }

    @Override
    public void onSupportChanged(boolean isSupport, int postion, int count) {
        // The update goes to the adapter only while the fragment is attached, so callbacks that
        // come after detaching are dropped.
        if (isAdded()) {
            adapter.updateSupport(postion, count);
        }
    }

    @Override
    public void onFollowChanged(boolean isFollow, int carId, int attentionCount) {
        // Passes the follow state, carId and attention count to the adapter, only while the
        // fragment is added.
        if (isAdded()) {
            adapter.updateFollow(isFollow, carId, attentionCount);
        }
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }

}
