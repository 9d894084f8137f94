/*
 * Lists the videos of one series in a two-column staggered grid, with pages coming from a
 * VideoListPresenter. LazyFragment's hooks drive setup: initViews builds the views, and loadData
 * and refreshData start loading unless useCache is set. Results come back through showVideos,
 * appendVideos, onRefreshDone, onLoadDone and setLoading, which update the adapter, the refresh
 * layout and the Loading overlay. Tapping an item opens the detail screen with a copy of the
 * current list. Exposure of visible items is reported when scrolling stops and when the fragment
 * becomes visible.
 */
package com.ralvadex.shortvideo.fragment;

import presenter2.BasePageListPresenter;
import presenter2.VideoListContract;
import presenter2.VideoListPresenter;
import presenter2.VideoTracker;
import presenter2.VisiblePositions;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.LazyFragment;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.R2;
import com.ralvadex.shortvideo.adapter.ShortVideoListAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;
import com.ralvadex.shortvideo.widget.SpacesItemBottomAndCenterDecoration;
import com.ralvadex.shortvideo.widget.item.VideoClickTracker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Only refresh, loadMore, retry and getPage are used on the presenter, so any
 * BasePageListPresenter would do.
 */
public class ShortVideoListFragment extends LazyFragment implements VideoListContract.VideoListView, OnLoadmoreListener {
    private static final String SERIES_ID_KEY = "param_seriesid";
    private static final String CACHE_CONTROL_KEY = "param_cacheControl";
    @BindView(R2.id.rl_id)
    RecyclerView mRecyleview;
    String seriesId;
    @BindView(R2.id.interaction_person_loading_view)
    NestedScrollView loadingView;
    @BindView(R2.id.bp_refresh)
    BPRefreshLayout mYcRefreshLayout;
    private Loading loading;
    private ShortVideoListAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    private BasePageListPresenter presenter;
    boolean useCache;

    /**
     * seriesId is the series id. When useCache is true, loadData and refreshData skip the automatic
     * load, and loading then depends on a direct call to dispatchLoad.
     */
    public static ShortVideoListFragment newInstance(String seriesId, boolean useCache) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        Bundle args = new Bundle();
        args.putString(SERIES_ID_KEY, seriesId);
        args.putBoolean(CACHE_CONTROL_KEY, useCache);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflateView(inflater, R.layout.shortvideo_list_fragment, container, false);
        // userVisible is not declared in this class. It is set to true as soon as the view is
        // inflated, before any setUserVisibleHint call.
        userVisible = true;
        return v;
    }

    @Override
    public void initViews() {
        initLoading();
        initRefreshLayout();
        // Arguments are read here rather than in onCreate. seriesId must be set before the
        // presenter is built just below.
        if (getArguments() != null) {
            seriesId = getArguments().getString(SERIES_ID_KEY);
            useCache = getArguments().getBoolean(CACHE_CONTROL_KEY, false);
        }
        // The presenter and adapter survive a view rebuild because of these null checks. The
        // layout manager, decoration and scroll listener are attached again on each initViews.
        if (presenter == null) {
            presenter = new VideoListPresenter(this, seriesId);
        }
        if (adapter == null) {
            adapter = new ShortVideoListAdapter();
            VideoClickTracker mClickTracker = new VideoClickTracker() {
                @Override
                public void trackVideoClick(Context context, int position, VideoData item) {
                    super.trackVideoClick(context, position, item);
                    // The adapter data is copied into a new list, so the detail screen gets a
                    // snapshot.
                    List<VideoData> list = new ArrayList<>();
                    list.addAll(adapter.getData());
                    VideoList videoList = new VideoList();
                    videoList.setList(list);
                    // One less than the presenter's page is passed on. For example, a getPage() of
                    // 3 gives 2; with no presenter the value is 0.
                    int page = presenter != null ? presenter.getPage() - 1 : 0;
                    VideoDetailHelper.getInstance()
                            .setDisabled(false)
                            .configure("71",
                                    -1, page, position)
                            .setLocalList(videoList)
                            .startDetailActivityWithExtra(getParentActivity(),
                                    "71", "", 0,
                                    null, seriesId);
                }
            };
            mClickTracker.setCarModel(seriesId);
            adapter.setClickTracker(mClickTracker);
        }
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyleview.setLayoutManager(layoutManager);
        SpacesItemBottomAndCenterDecoration decoration = new SpacesItemBottomAndCenterDecoration(ResourceUtils.dp2px(10.0F), ResourceUtils.dp2px(16.0F));
        mRecyleview.addItemDecoration(decoration);
        mRecyleview.setAdapter(adapter);
        mRecyleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });
    }

    private void initLoading() {
        loading = Loading.create(getParentActivity(), loadingView);
        // Tapping either the EMPTY or ERROR state shows the spinner and calls loadMore, not
        // refresh.
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (Loading.Status.EMPTY == status || Loading.Status.ERROR == status) {
                    if (presenter != null && loading != null) {
                        loading.setStatus(Loading.Status.START);
                        presenter.loadMore();
                    }
                }
            }
        });
    }

    private void initRefreshLayout() {
        mYcRefreshLayout.init();
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        //屏蔽滑动产生回弹的效果
        mYcRefreshLayout.setEnableOverScrollBounce(false);
        mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    protected void loadData() {
        if (!useCache) {
            dispatchLoad();
        }
    }

    /**
     * The spinner appears only when nothing is shown yet, but a refresh is always requested. This
     * method is public so a host can start loading itself when useCache is true.
     */
    public void dispatchLoad() {
        if (presenter != null) {
            if (!hasData()) {
                loading.setStatus(Loading.Status.START);
            }
            presenter.refresh();
        }
    }

    @Override
    protected void refreshData() {
        // Loads only when the adapter exists and is empty. Visiting again after data has arrived
        // does not reload.
        if (adapter != null && adapter.getItemCount() <= 0 && !useCache) {
            dispatchLoad();
        }
    }

    public void reportVisibleItems() {
        if (layoutManager != null && adapter != null) {
            // Positions come from VisiblePositions. A null result skips the report, and an empty
            // list sends nothing.
            int[] positions = VisiblePositions.getVisiblePositions(layoutManager);
            if (positions == null) {
                return;
            }
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                VideoTracker.reportCarListExposure(adapter.getData(), positions[0], positions[1],
                        seriesId);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            reportVisibleItems();
        }
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When offline, this stops the animation, hides the overlay and shows a toast. Otherwise
        // it calls presenter.retry().
        if (!NetworkUtils.isConnected()) {
            mYcRefreshLayout.finishLoadmore();
            if (loading != null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            ToastUtils.show("没有网络连接");
        } else if (presenter != null) {
            presenter.retry();
        }
    }

    @Override
    public void showVideos(VideoList videoList) {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
        mYcRefreshLayout.finishRefresh();
        mYcRefreshLayout.finishLoadmore();
        adapter.setData(videoList.getList());
    }

    @Override
    public void appendVideos(VideoList videoList) {
        mYcRefreshLayout.finishRefresh();
        mYcRefreshLayout.finishLoadmore();
        // A null or empty page marks load-more finished so no more bottom loads fire. Otherwise
        // the page is appended.
        if (videoList == null || CollectionUtils.isEmpty(videoList.getList())) {
            mYcRefreshLayout.setLoadmoreFinished(true);
        } else {
            adapter.addAll(videoList.getList());
        }
    }

    @Override
    public void onRefreshDone() {
        mYcRefreshLayout.finishRefresh();
        mYcRefreshLayout.finishLoadmore();
        // Existing items stay visible. The EMPTY overlay is shown only when the adapter has no
        // data.
        if (hasData()) {

        } else {
            loading.showStatus(Loading.Status.EMPTY, "暂无数据", "");
        }
    }

    @Override
    public void onLoadDone() {
        mYcRefreshLayout.finishRefresh();
        mYcRefreshLayout.finishLoadmore();
        // A failed load shows the ERROR overlay only when nothing is loaded. Tapping it calls
        // loadMore through the reload listener.
        if (hasData()) {

        } else {
            loading.showStatus(Loading.Status.ERROR, getString(R.string.interaction_network_error)
                    , getString(R.string.interaction_click_and_retry));
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishLoadmore();
            mYcRefreshLayout.setLoadmoreFinished(!loading);
        }
    }

    /**
     * True only when the adapter exists and holds at least one item.
     */
    private boolean hasData() {
        return adapter != null && !CollectionUtils.isEmpty(adapter.getData());
    }

}
