/*
 * Shows the same paged list of video guides as a section that either loads on its own or waits for
 * an outside loadData call, chosen by the useCache argument. loadData creates the presenter and
 * calls load; the VideoGuideView callbacks then fill the adapter, keep the shared videoIds list
 * and hasMore flag, and settle a loading overlay shown inside an inflated empty-state area.
 * Pull-down refresh is off, so only load-more and overlay retry ask for data again, and both do
 * nothing until loadData has created a presenter. Visible items are reported whenever scrolling
 * stops.
 */
package com.ralvadex.news.fragment;

import presenter2.VideoGuideContract;
import presenter2.VideoGuidePresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.activity.CarVideoMergeActivity;
import com.ralvadex.news.adapter.VideoGuideListAdapter;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频说明书列表，可由外部延迟触发加载
 */
public class VideoGuideSummaryFragment extends BaseNewsFragment implements VideoGuideContract.VideoGuideView, Loading.OnReloadListener, OnLoadmoreListener {

    //缓存控制参数的key
    private static final String cacheControlKey = "CACHE_CONTROL_KEY";
    @BindView(R2.id.recycle_view)
    RecyclerView   mRecycleView;
    @BindView(R2.id.smart_container)
    BPRefreshLayout mSmartContainer;
    @BindView(R2.id.view_stub_scroll_empty)
    ViewStub mViewStubScrollEmpty;
    /**
     * Looked up inside the inflated stub layout; it keeps its first value because the stub
     * inflates only once.
     */
    FrameLayout emptyContainer;
    private String  videoId;
    private Loading loading;
    private VideoGuideContract.VideoGuidePresenterApi presenter;
    private VideoGuideListAdapter adapter;
    private FixedLinearLayoutManager layoutManager;
    private ArrayList<Long>          videoIds;
    /**
     * Kept so showEmptyView can find the container that appears only after the stub inflates.
     */
    private View                     rootView;
    //为true时不自动加载，等待外部调用loadData
    private boolean useCache;

    /**
     * Starts true so the first load-more request is allowed; after that it holds the presenter's
     * last reported flag.
     */
    private boolean hasMore = true;

    /**
     * Writes both arguments; onViewCreated reads useCache back with a default of false.
     */
    public static VideoGuideSummaryFragment newInstance(String videoId, boolean useCache) {
        VideoGuideSummaryFragment fragment = new VideoGuideSummaryFragment();
        Bundle args = new Bundle();
        args.putString("id", videoId);
        args.putBoolean(cacheControlKey, useCache);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflateAndBind(R.layout.news_fragment_video_guide_summary, inflater, container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            videoId = getArguments().getString("id");
            useCache = getArguments().getBoolean(cacheControlKey, false);
        }
        setupRecyclerView();
        // When useCache is true nothing is requested here, and the list stays empty until loadData
        // is called.
        if (!useCache) {
            loadData();
        }
    }

    /**
     * 供外部调用，开始加载数据
     */
    public void loadData() {
        // Each call replaces the presenter; before the first call reload and onLoadmore find it
        // null and do nothing.
        presenter = new VideoGuidePresenter(this);
        showEmptyView();
        presenter.load(videoId);
    }

    private void setupRecyclerView() {
        mSmartContainer.init();
        // Refresh is disabled, so the list is only extended through load-more.
        mSmartContainer.setEnableRefresh(false);
        mSmartContainer.setEnableOverScrollBounce(false);
        mSmartContainer.setEnableOverScrollDrag(false);

        mSmartContainer.setOnLoadmoreListener(this);

        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        adapter = new VideoGuideListAdapter();
        adapter.setPageRef("shipinshuomingshuliebiao");
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);

        // Unlike scroll movement, only the idle state is handled here; there is no bottom-bar
        // toggling.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动后上报可见条目
                    refreshVisibleHolders();
                }
            }
        });

        adapter.setActionListener(new VideoGuideListAdapter.OnVideoActionListener() {
            @Override
            public void onItemClick(int position, VideoGuide.VideoGuideBean bean, long shortVideoId, String pageRef) {
                // Opens the player at the tapped short video with the shared videoIds list; the
                // last argument is 7 here.
                CarVideoMergeActivity.startWithVideoIds(getParentActivity(), shortVideoId, videoIds, pageRef, NewsTools.getCoverImage(bean), 0, 7);
                NewsEventTracker.trackCarModelEvent(shortVideoId, "video_manual", "chexingshipinshuomingshu", position, pageRef);
            }

            @Override
            public void onAnalyticsClick(String videoId, int position, String pageRef, VideoGuide.VideoGuideBean bean) {
                if (bean == null) {
                    return;
                }
                // The videoId used here is the listener parameter, which hides the fragment field
                // of the same name.
                if (TextUtils.isEmpty(bean.shortVideoId) || TextUtils.equals("0", bean.shortVideoId)) {
                    // 单个视频播放
                    CarVideoMergeActivity.startByCollection(getParentActivity(), bean.videoId, pageRef, videoId, 1);
                } else {// 有短视频id时跳转视频列表播放
                    long shortVideoId = 0;
                    try {
                        // A value that is not a number, such as "abc", is logged and leaves
                        // shortVideoId at 0, and the player still opens with 0.
                        shortVideoId = Long.parseLong(bean.shortVideoId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CarVideoMergeActivity.startWithVideoIds(getParentActivity(), shortVideoId, videoIds, pageRef, NewsTools.getCoverImage(bean), 0, 7);

                }
                // Reached on both branches, so every click with a bean is tracked by bean.videoId.
                NewsEventTracker.trackCarModelEvent(bean.videoId, "car_video", "shipinshuomingshuliebiao", position, pageRef);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.retry();
        }
    }

    @Override
    public void onDataLoaded(List<VideoGuide> videos, ArrayList<Long> videoIds, boolean hasMore) {
        // No refresh header exists to stop and no delayed report is posted, so items are first
        // reported after a scroll settles.
        adapter.setGuides(videos);
        this.videoIds = videoIds;
        hideEmptyView();
        mSmartContainer.setLoadmoreFinished(!hasMore);
        this.hasMore = hasMore;
    }

    @Override
    public void onMoreDataLoaded(List<VideoGuide> guides, List<Long> ids, boolean hasMore) {
        // An empty page marks the footer finished, yet hasMore still takes the presenter's value
        // below.
        if (CollectionUtils.isEmpty(guides)) {
            mSmartContainer.setLoadmoreFinished(true);
        } else {
            adapter.appendGuides(guides);
            if (!CollectionUtils.isEmpty(ids)) {
                // Relies on onDataLoaded having set videoIds first.
                this.videoIds.addAll(ids);
            }
        }
        mSmartContainer.finishLoadmore(0);
        this.hasMore = hasMore;
    }

    @Override
    public void onLoadMoreFinished() {
        mSmartContainer.finishLoadmore();
    }

    @Override
    public void onRefreshFailed() {
        // Switches a still-shown overlay to its error state, whose retry comes back through
        // reload.
        cancelLoading();
    }

    @Override
    public void onLoadError() {
        // Acts only while the overlay from showEmptyView has not yet been marked successful.
        if (loading != null) {
            LoadingStateHelper.showEmpty(loading);
        }
    }

    private void showEmptyView() {
        try {
            // A ViewStub can inflate only once, so later calls from reload throw here; the catch
            // just shows the existing layout again and emptyContainer keeps its earlier value.
            mViewStubScrollEmpty.inflate();
            mViewStubScrollEmpty.setVisibility(View.VISIBLE);
            emptyContainer = (FrameLayout) rootView.findViewById(R.id.fl_empty_container);
        } catch (Exception e) {
            mViewStubScrollEmpty.setVisibility(View.VISIBLE);
        }
        // Each call makes a new overlay inside the empty-state container, and its retry button
        // calls back into reload.
        loading = Loading.create(getParentActivity(), emptyContainer);
        loading.setOnReloadListener(this);
        loading.showStatus(Loading.Status.START, "加载中...", "");
    }


    private void hideEmptyView() {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
            // Dropping the reference keeps later error callbacks from touching the finished
            // overlay.
            loading = null;
        }
        // After inflation, setting the stub's visibility acts on the layout it inflated, so this
        // hides the empty-state area.
        if (mViewStubScrollEmpty != null)
            mViewStubScrollEmpty.setVisibility(View.GONE);
    }

    private void cancelLoading() {
        if (loading != null) {
            LoadingStateHelper.showError(loading);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Shows the empty-state overlay again before asking the presenter to reload.
        if (presenter != null) {
            showEmptyView();
            presenter.load(videoId);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When no more pages exist the footer is stopped at once and marked finished instead of
        // asking the presenter.
        if (hasMore) {
            if (presenter != null) {
                presenter.loadMore();
            }
        } else {
            mSmartContainer.finishLoadmore(0);
            mSmartContainer.setLoadmoreFinished(true);
        }
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }

    /**
     * There is no resumed or visibility check here, so a call while the page is hidden still
     * reports.
     */
    public void refreshVisibleHolders() {
        try {
            if (layoutManager == null || mRecycleView == null) {
                return;
            }
            // Both positions are -1 when nothing is laid out; the loop then finds no holder and
            // ends.
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            for (int index = firstPosition; index <= lastPosition; ++index) {
                RecyclerView.ViewHolder holder = mRecycleView.findViewHolderForAdapterPosition(index);
                // Stops at the first position without a bound holder, skipping any after it.
                if (holder == null) {
                    return;
                }
                // Only the two guide holder types report their visible videos; other holders are
                // passed over.
                if (holder instanceof VideoGuideListAdapter.VideoGuideHolder) {
                    ((VideoGuideListAdapter.VideoGuideHolder) holder).reportVisibleVideos();
                }
                if (holder instanceof VideoGuideListAdapter.VideoGuideNoCommentaryHolder) {
                    ((VideoGuideListAdapter.VideoGuideNoCommentaryHolder) holder).reportVisibleVideos();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
