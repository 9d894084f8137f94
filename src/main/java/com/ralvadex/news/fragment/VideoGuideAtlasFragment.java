/*
 * Builds a paged list of video guides for the id passed in, with pull-to-refresh, load-more and
 * click-through to the video player. onViewCreated sets up the list and its listeners, creates a
 * VideoGuidePresenter and asks it to refresh; the presenter answers through the VideoGuideView
 * callbacks, which fill the adapter, record the shared videoIds list and hasMore flag, and settle
 * the loading overlay and refresh indicators. The retry button on the overlay, the pull-down
 * gesture and the load-more footer all go back through the same presenter. Visible items are
 * reported through refreshVisibleHolders once scrolling stops and shortly after each full load.
 */
package com.ralvadex.news.fragment;

import presenter2.VideoGuideContract;
import presenter2.VideoGuidePresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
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
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.NewsTools;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频说明书列表，支持下拉刷新和加载更多
 */
public class VideoGuideAtlasFragment extends BaseNewsFragment implements VideoGuideContract.VideoGuideView, Loading.OnReloadListener, OnLoadmoreListener, OnRefreshListener {
    @BindView(R2.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R2.id.recycle_view)
    RecyclerView   mRecycleView;
    @BindView(R2.id.smart_container)
    BPRefreshLayout mSmartContainer;
    /**
     * Read from the "id" argument and sent again on every refresh, whether from startup, pull-down
     * or overlay retry.
     */
    private String  videoId;
    /**
     * Non-null only while an overlay from showLoading has not yet been marked successful;
     * onLoadError and cancelLoading change it only during that time.
     */
    private Loading loading;
    private VideoGuideContract.VideoGuidePresenterApi presenter;
    private VideoGuideListAdapter adapter;
    private FixedLinearLayoutManager layoutManager;
    /**
     * Replaced on each full load and extended by each later page, then handed to the player on
     * click so it can step through the same list; null until the first onDataLoaded.
     */
    private ArrayList<Long>          videoIds;
    /**
     * System minimum scroll distance for this device; per-frame scroll amounts within it leave the
     * bottom bar unchanged.
     */
    private int touchSlop;

    /**
     * Starts true so the first load-more request is allowed; after that it holds the presenter's
     * last reported flag.
     */
    private boolean hasMore = true;

    /**
     * Stores videoId under "id", the key onViewCreated reads back.
     */
    public static VideoGuideAtlasFragment newInstance(String videoId) {
        VideoGuideAtlasFragment fragment = new VideoGuideAtlasFragment();
        Bundle args = new Bundle();
        args.putString("id", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_video_guide_atlas, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        touchSlop = ViewConfiguration.get(getParentActivity()).getScaledTouchSlop();
        if (getArguments() != null) {
            videoId = getArguments().getString("id");
        }
        // Views and listeners are set up before the presenter exists, so its first callback finds
        // the adapter and refresh layout ready.
        setupViews();
        presenter = new VideoGuidePresenter(this);
        showLoading();
        presenter.refresh(videoId);
    }

    private void setupViews() {
        // Pull-down refresh is on while overscroll bounce and drag are off; this fragment handles
        // both refresh and load-more itself.
        mSmartContainer.init();
        mSmartContainer.setEnableRefresh(true);
        mSmartContainer.setEnableOverScrollBounce(false);
        mSmartContainer.setEnableOverScrollDrag(false);

        mSmartContainer.setOnRefreshListener(this);
        mSmartContainer.setOnLoadmoreListener(this);

        layoutManager = new FixedLinearLayoutManager(getParentActivity());
        adapter = new VideoGuideListAdapter();
        adapter.setPageRef("shipinshuomingshuliebiao");
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers reporting; refreshVisibleHolders also checks that
                // the page is resumed and visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停止滚动后上报可见条目
                    refreshVisibleHolders();
                }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example with a slop of 8 px: dy of -12 hides the bar, 12 shows it, and -5 or 5
                // does nothing.
                if (dy < -touchSlop) {
                    //向上滚动，隐藏底部栏
                    NewsNavigator.showCarImageVideoBottom(getParentActivity(), false);

                } else if (dy > touchSlop) {
                    //向下滚动，显示底部栏
                    NewsNavigator.showCarImageVideoBottom(getParentActivity(), true);
                }
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        adapter.setActionListener(new VideoGuideListAdapter.OnVideoActionListener() {
            @Override
            public void onItemClick(int position, VideoGuide.VideoGuideBean bean, long shortVideoId, String pageRef) {
                // Opens the player at the tapped short video, passing the whole videoIds list
                // built up by the data callbacks.
                CarVideoMergeActivity.startWithVideoIds(getParentActivity(), shortVideoId, videoIds, pageRef, NewsTools.getCoverImage(bean), 0, 0);
                NewsEventTracker.trackCarModelEvent(shortVideoId, "video_manual", "shipinshuomingshuliebiao", position, pageRef);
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
                    CarVideoMergeActivity.startWithVideoIds(getParentActivity(), shortVideoId, videoIds, pageRef, NewsTools.getCoverImage(bean), 0, 0);

                }
                // Reached on both branches, so every click with a bean is tracked by bean.videoId.
                NewsEventTracker.trackCarModelEvent(bean.videoId, "car_video", "shipinshuomingshuliebiao", position, pageRef);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.retry();
        }
    }

    @Override
    public void onDataLoaded(List<VideoGuide> videos, ArrayList<Long> videoIds, boolean hasMore) {
        // Serves both the first load and pull-down refresh, so both the refresh header and
        // load-more footer are told to stop.
        adapter.setGuides(videos);
        this.videoIds = videoIds;
        hideLoading();
        mSmartContainer.finishRefresh(0);
        mSmartContainer.finishLoadmore();
        // Example: hasMore false marks the footer as having no more items, so further pulls go no
        // further.
        mSmartContainer.setLoadmoreFinished(!hasMore);
        this.hasMore = hasMore;
        // The delay gives the new items time to lay out; before layout the manager has no visible
        // positions to report.
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshVisibleHolders();
            }
        }, 500);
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
        // reload, and stops the header.
        cancelLoading();
        mSmartContainer.finishRefresh(0);
    }

    @Override
    public void onLoadError() {
        // After a successful load the overlay reference is null, so a later error only stops the
        // refresh header.
        if (loading != null) {
            LoadingStateHelper.showEmpty(loading);
        }
        mSmartContainer.finishRefresh(0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            presenter.refresh(videoId);
        }
    }

    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            presenter.refresh(videoId);
            showLoading();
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

    private void showLoading() {
        // Each call makes a new overlay inside mFlRoot, and its retry button calls back into
        // reload.
        loading = Loading.create(getParentActivity(), mFlRoot);
        loading.setOnReloadListener(this);
        loading.showStatus(Loading.Status.START, "加载中...", "");
    }


    private void hideLoading() {
        if (loading != null) {
            // Dropping the reference after marking success keeps later error callbacks from
            // touching the finished overlay.
            loading.setStatus(Loading.Status.SUCCESS);
            loading = null;
        }
    }

    private void cancelLoading() {
        if (loading != null) {
            LoadingStateHelper.showError(loading);
        }
    }

    @Override
    public boolean hasMore() {
        return isAdded();
    }

    public void refreshVisibleHolders() {
        // A nested fragment follows its parent's visibility hint, so hidden pages in a container
        // do not report.
        Fragment fragment = getParentFragment();
        boolean isVisible;
        if (fragment != null) {
            isVisible = fragment.getUserVisibleHint();
        } else {
            isVisible = getUserVisibleHint();
        }
        if (isResumed() && isVisible) {
            try {
                if (layoutManager == null || mRecycleView == null) {
                    return;
                }
                // Both positions are -1 when nothing is laid out; the loop then finds no holder
                // and ends.
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                for (int index = firstPosition; index <= lastPosition; ++index) {
                    RecyclerView.ViewHolder holder = mRecycleView.findViewHolderForAdapterPosition(index);
                    if (holder == null) {
                        // Stops at the first position without a bound holder, skipping any after
                        // it.
                        return;
                    }
                    // Only the two guide holder types report their visible videos; other holders
                    // are passed over.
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

}
