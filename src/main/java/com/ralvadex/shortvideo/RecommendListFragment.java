/*
 * Shows recommended short videos in a two-column staggered grid under a header that carries hot
 * topics and upload progress, and acts as the view for a RecommendPresenter, which calls back
 * through the TopicContracts.VideoListView methods. showVideoListAppend replaces the list with a
 * first page, showVideoListPage appends later pages, and showVideos inserts pinned items at slots
 * 4 and 8, or caches them in pendingVideos until a first page has arrived. Scroll, visibility and
 * pause callbacks share VideoTracker.adPositions with the tracker: they reset entries to false and
 * report exposure for the visible data range. EventBus events for upload progress, publish results
 * and deletions arrive on the main thread between onCreateView and onDestroyView.
 */
package com.ralvadex.shortvideo;

import com.ralvadex.interaction.InteractionNavigator;
import presenter2.LocationHelper;
import presenter2.RecommendPresenter;
import presenter2.TopicContracts;
import presenter2.VideoTracker;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.lazyviewpager.LazyFragmentPagerAdapter;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.shortvideo.adapter.HeaderAndFooterWrapper;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.HotTopic;
import com.ralvadex.shortvideo.model.PublishVideoState;
import com.ralvadex.shortvideo.model.SelfVideoDel;
import com.ralvadex.shortvideo.model.UploadProgress;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;
import com.ralvadex.shortvideo.view.RecommendHeader;
import com.ralvadex.shortvideo.widget.SpacesItemBottomAndCenterDecoration;
import com.ralvadex.shortvideo.widget.item.VideoClickTracker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.library.ylog.LogUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Load-more is the only gesture the refresh layout keeps enabled, so pulling up at the bottom of
 * the grid reaches onLoadmore through the OnLoadmoreListener interface.
 */
public class RecommendListFragment extends LazyFragment implements TopicContracts.VideoListView,
        LazyFragmentPagerAdapter.LazyItem, OnLoadmoreListener {

    /**
     * These three views are assigned by RecommendListFragment_ViewBinding and set back to null by
     * its unbind, which is why refresh and setTopMargin check mVideosRecycler or mRoot for null
     * before using them.
     */
    @BindView(R2.id.rv_videos)
    RecyclerView mVideosRecycler;

    @BindView(R2.id.container_smart)
    BPRefreshLayout mYcRefreshLayout;

    @BindView(R2.id.root)
    ViewGroup mRoot;

    private RecommendPresenter presenter;

    private HeaderAndFooterWrapper headerAdapter;
    private RecommendVideosAdapter videosAdapter;
    private RecommendHeader headerView;

    private Loading loadingView;

    /**
     * Set by refresh(); the next showVideoListAppend or setLoadingMore clears it and calls
     * InteractionNavigator.refreshSmallVideo once.
     */
    private boolean refreshRequested;

    private float latitude;
    private float longitude;
    private String cityId;

    /**
     * Mirrors the last setUserVisibleHint value and gates every exposure report from scrolling,
     * onResume and setExposureEnabled.
     */
    private boolean userVisible;
    private long visibleStartTime;

    private StaggeredGridLayoutManager layoutManager;

    /**
     * Filled by showVideos while pendingDataEnabled is false, then drained by the next
     * non-pull-refresh showVideoListAppend and set back to null.
     */
    private List<VideoData> pendingVideos;//缓存需要置顶的视频热点
    /**
     * Matched against VideoData.pid: an item with pendingPinnedPid is inserted at adapter index 4
     * and one with pendingHotPid at index 8. Both fields are public and static, so every instance
     * shares whatever value is assigned.
     */
    public static String pendingHotPid = "39019";
    public static String pendingPinnedPid = "37444";
    /**
     * Reset to 1 by each first page and taken from the presenter on each later page; the click
     * handler passes it to VideoDetailHelper.configure.
     */
    private int pageIndex;
    /**
     * requestData sets this to false and a non-pull-refresh first page sets it to true; only while
     * it is true does showVideos insert items directly instead of caching them.
     */
    private boolean pendingDataEnabled = false;//刷新成功后等待请求置顶的视频

    public RecommendListFragment() {
        setParentFragmentSelected(false);
    }

    public static RecommendListFragment dispatchLoad() {
        return new RecommendListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // Registration here must stay paired with the unregister in onDestroyView, because
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        View view = inflateView(inflater, R.layout.shortvideo_fragment_recommend_video_list,
                container, false);
        getParentActivity().setTitle("小视频");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkLazyLoad();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exposure is reported only when this page and its parent fragment are both visible to the
        // user; showType 1 is used for settled states and 0 while scrolling.
        if (userVisible && getParentFragment() != null && getParentFragment().getUserVisibleHint
                ()) {
            visibleStartTime = System.currentTimeMillis();
            VideoTracker.reportTabPageVisit();
            refreshVisibleItems(1, layoutManager);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            long visibleTime = System.currentTimeMillis() - visibleStartTime;
        }
        // While the page is paused, every tracked ad position is marked as not counted.
        for (int i = 0; i < VideoTracker.adPositions.size(); i++) {
            int position = VideoTracker.adPositions.keyAt(i);
            VideoTracker.adPositions.put(position, false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The title is restored whenever the fragment is shown again, because it shares the
        // activity title with other pages.
        if (!hidden) {
            getParentActivity().setTitle("小视频");
        }
        super.onHiddenChanged(hidden);
        if (hidden) {
            long visibleTime = System.currentTimeMillis() - visibleStartTime;
        } else {
            visibleStartTime = System.currentTimeMillis();
            VideoTracker.reportTabPageVisit();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops event handlers from reaching headerView or the adapter while
        // the view is torn down.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onDestroy();
        }
        ImageLoaderFacade.pauseRequests(getContext());
        super.onDestroyView();
    }

    @Override
    protected void initViews() {
        // Loading.create needs mRoot, so it runs after the views are bound. The presenter is
        // created only once and outlives recreated views; loadData and refreshData do nothing
        // until it exists.
        initVideoList();
        initRefreshLayout();
        loadingView = Loading.create(getParentActivity(), mRoot);
        if (presenter == null) {
            presenter = new RecommendPresenter(this);
        }
    }

    @Override
    protected void loadData() {
        if (presenter != null) {
            presenter.loadInitial();
        }
    }

    /**
     * With items already in the wrapper it only calls prepareRecycler; with an empty wrapper it
     * asks the presenter for the first page again.
     */
    @Override
    protected void refreshData() {
        if (headerAdapter != null) {
            if (headerAdapter.getItemCount() > 0) {
                prepareRecycler();
            } else {
                if (presenter != null) {
                    presenter.loadInitial();
                }
            }
        }
    }

    protected void prepareRecycler() {
        RecyclerView recycler = mVideosRecycler;
    }

    /**
     * Pull-to-refresh and overscroll are switched off, so the layout only reports load-more pulls.
     */
    private void initRefreshLayout() {
        mYcRefreshLayout.init();
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        mYcRefreshLayout.setEnableOverScrollBounce(false);
        mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void initVideoList() {
        // The span count of 2 matches the two-element arrays that getVisibleRange hands to
        // findFirstVisibleItemPositions and findLastVisibleItemPositions.
        layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        mVideosRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The publish button is shown while scrolling down (dy > 0) and hidden while
                // scrolling up, but only once the adapter has items.
                if (videosAdapter != null && videosAdapter.getItemCount() > 0) {
                    InteractionNavigator.setPublishButtonVisible(dy > 0);
                }

                // During a scroll, exposure is reported with showType 0; the idle state below
                // reports it again with showType 1.
                if (userVisible) {
                    refreshVisibleItems(0, layoutManager);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (userVisible) {
                        refreshVisibleItems(1, layoutManager);
                    }
                }
            }
        });
        mVideosRecycler.setLayoutManager(layoutManager);
        SpacesItemBottomAndCenterDecoration pJDecoration = new SpacesItemBottomAndCenterDecoration
                (ResourceUtils.dp2px(10.0F), ResourceUtils.dp2px(16.0F));
        mVideosRecycler.addItemDecoration(pJDecoration);
        if (videosAdapter == null) {
            videosAdapter = new RecommendVideosAdapter();
        }
        videosAdapter.setOnItemClickListener(new RecommendVideosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Views whose tag is not a VideoData are ignored, so only adapter items that set
                // the tag respond.
                if (!(view.getTag() instanceof VideoData)) {
                    return;
                }
                final VideoData videoData = (VideoData) view.getTag();
                // Video items open the detail screen. Any other type is an activity item that is
                // opened through its URL scheme.
                if (videoData.getType() == VideoData.Type.VIDEO.ordinal()) {
                    VideoList videoList = new VideoList();
                    List<VideoData> items;
                    // An ad plays within its own ad play list for that position, and anything else
                    // plays within the adapter's plain video list; either way the list is copied
                    // into a new ArrayList before it is cached.
                    if (videoData.isAd()) {
                        items = videosAdapter.getAdPlayList(position);
                    } else {
                        items = videosAdapter.getVideoList();
                    }
                    videoList.setList(new ArrayList<>(items));
                    // realIndex counts the items before the clicked one that are not plain videos,
                    // so position - realIndex is the clicked item's index in the video-only list.
                    // For example, with items [video, ad, activity, video] and position 3, items 1
                    // and 2 are counted, realIndex is 2, and the detail screen opens at index 1.
                    int adCount = videosAdapter.getAllItems().size();
                    int realIndex = 0;
                    for (int i = 0; i < position; i++) {
                        VideoData videoData1 = videosAdapter.getAllItems().get(i);
                        boolean invalid = videoData1.getType() != VideoData.Type
                                .VIDEO.ordinal() || videoData1.isAd();
                        if (i < adCount && invalid) {
                            realIndex++;
                        }
                    }
                    VideoDetailHelper.getInstance().setDisabled(false).configure("2", -1, pageIndex, position - realIndex)
                            .cacheRecommendList(videoList)
                            .startDetailActivity(getParentActivity(), "2", "", 0, null);
                    // Feed clicks are reported for non-ad videos only.
                    if (!videoData.isAd()){
                        VideoTracker.reportFeedItemClick(position, videoData);
                    }
                } else {
                    // The click is reported before any login check, so it is counted even if the
                    // user abandons the login.
                    VideoTracker.reportActivityClick(videoData);
                    // When the item needs a logged-in user and there is none, routing waits for
                    // the login result callback, and the return keeps the direct route below from
                    // also running.
                    if (videoData.isNeedLogin() && !InteractionNavigator.isLoggedIn()) {
                        //登录
                        InteractionNavigator.loginForIntent(getParentActivity(), new
                                InteractionNavigator.ResultCallback<Intent>() {
                                    @Override
                                    public void onResult(Intent result) {
                                        if (!StringUtils.isEmpty(videoData.getUrlschema())) {
                                            Router2.build(videoData.getUrlschema()).go
                                                    (getParentActivity());
                                        }
                                    }
                                });
                        return;
                    } else {
                        if (!StringUtils.isEmpty(videoData.getUrlschema())) {
                            Router2.build(videoData.getUrlschema()).go(getParentActivity());
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                VideoData data = (VideoData) view.getTag();
                VideoClickTracker clickTracker = new VideoClickTracker();
                clickTracker.setType(10);
                clickTracker.trackTopicClick(getContext(), position, data);
            }
        });
        // The wrapper and header are created once and survive view recreation; the header is added
        // only when it is first created, so it is never added twice.
        if (headerAdapter == null) {
            headerAdapter = new HeaderAndFooterWrapper(videosAdapter);
        }
        if (headerView == null) {
            headerView = new RecommendHeader(getParentActivity());
            headerAdapter.addHeader(headerView);
        }
        // A View can have only one parent, so the header is detached from the view hierarchy it
        // joined in an earlier view before the wrapper is attached again.
        if (headerView.getParent() != null) {
            ((ViewGroup) headerView.getParent()).removeView(headerView);
        }
        mVideosRecycler.setAdapter(headerAdapter);
    }

    /**
     * Clears the counted flag of every tracked ad position outside the visible range so that ad
     * can be counted again when it scrolls back into view, then reports exposure for the visible
     * data items.
     */
    private void refreshVisibleItems(int showType, StaggeredGridLayoutManager layoutManager) {
        if (layoutManager == null || videosAdapter == null) {
            return;
        }
        int[] visibleRange = getVisibleRange(layoutManager);
        if (visibleRange == null) {
            return;
        }
        for (int i = 0; i < VideoTracker.adPositions.size(); i++) {
            int adPosition = VideoTracker.adPositions.keyAt(i);
            boolean isCounted = VideoTracker.adPositions.get(adPosition);
            if (isCounted && (adPosition < visibleRange[0] || adPosition > visibleRange[1])) {
                VideoTracker.adPositions.put(adPosition, false);
            }
        }
        VideoTracker.reportActivityExposure(showType, videosAdapter.getAllItems(), visibleRange[0],
                visibleRange[1]);
    }

    /**
     * Takes the smaller first position of the two spans and the larger last position, then
     * subtracts the header count to move from wrapper positions to data positions. For example,
     * first [2, 3], last [9, 8] and one header give [1, 8].
     */
    private int[] getVisibleRange(StaggeredGridLayoutManager layoutManager) {
        if (layoutManager == null || videosAdapter == null || headerAdapter == null) {
            return null;
        }
        int[] range = new int[2];
        int[] firstPositions = new int[2];
        layoutManager.findFirstVisibleItemPositions(firstPositions);
        int firstVisibleItem = Math.min(firstPositions[0], firstPositions[1]);
        int[] lastPositions = new int[2];
        layoutManager.findLastVisibleItemPositions(lastPositions);
        int lastVisibleItem = Math.max(lastPositions[1], lastPositions[0]);
        range[0] = firstVisibleItem - headerAdapter.getHeaderCount();
        range[1] = lastVisibleItem - headerAdapter.getHeaderCount();
        return range;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showVideoListAppend(VideoList videoList, boolean isPullRefresh) {
        // A first page replaces the list and any cached pinned items are inserted into it, except
        // on a pull refresh; the wrapper is notified because it, not the inner adapter, is what
        // the RecyclerView holds.
        pageIndex = 1;
        videosAdapter.setData(videoList);
        prepareRecycler();
        if (pendingVideos != null && !isPullRefresh) {
            for (VideoData videoData : pendingVideos) {
                if (pendingPinnedPid.equals(videoData.pid)) {
                    videosAdapter.insertItem(videoData, 4);
                } else if (pendingHotPid.equals(videoData.pid)) {
                    videosAdapter.insertItem(videoData, 8);
                }
            }
            pendingVideos = null;
        }
        headerAdapter.notifyDataSetChanged();
        if (refreshRequested) {
            refreshRequested = false;
            InteractionNavigator.refreshSmallVideo();
        }
        // Only a non-pull-refresh first page lets later showVideos calls insert directly and
        // triggers an exposure report for what is now on screen.
        if (!isPullRefresh) {
            pendingDataEnabled = true;
            refreshVisibleItems(1, layoutManager);
        }
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    @Override
    public void showVideoListPage(VideoList videoList, int pageIndex) {
        this.pageIndex = pageIndex;
        videosAdapter.appendData(videoList);
        headerAdapter.notifyDataSetChanged();
        refreshVisibleItems(1, layoutManager);
    }

    @Override
    public void showLoading() {
        requestData();
        if (loadingView != null) {
            loadingView.setOnReloadListener(new Loading.OnReloadListener() {
                @Override
                public void reload(Loading.Status status) {
                    if (presenter != null) {
                        presenter.loadInitial();
                    }
                }
            });
            loadingView.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void hideLoading() {
        mYcRefreshLayout.finishRefresh();
    }

    @Override
    public void showEmpty() {
        mYcRefreshLayout.finishLoadmore();
    }

    @Override
    public void showVideoDetail(VideoData videoData) {
    }

    /**
     * Ends the load-more animation; passing false marks load-more as finished, so the layout stops
     * offering it.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishLoadmore();
            mYcRefreshLayout.setLoadmoreFinished(!refreshing);
        }
    }

    @Override
    public boolean hasMore() {
        return videosAdapter.getItemCount() <= 0;
    }

    @Override
    public void setLoadingMore(boolean error) {
        if (refreshRequested) {
            refreshRequested = false;
            InteractionNavigator.refreshSmallVideo();
        }
        if (loadingView == null) {
            return;
        }
        if (error) {
            startStatisticUiTime(ApiStatus.API_ERROR);
            loadingView.setStatus(Loading.Status.EMPTY, getString(R.string
                    .interaction_network_error), getString(R.string.interaction_click_and_retry));
        } else {
            loadingView.setStatus(Loading.Status.SUCCESS);
            loadingView = null;
            startStatisticUiTime(ApiStatus.API_SUCCESS);
        }
    }

    @Override
    public void showVideos(List<VideoData> videoDatas) {
        // Before a first page has arrived the pinned items are only cached, and
        // showVideoListAppend inserts them later at the same slots.
        if (pendingDataEnabled) {
            for (VideoData videoData : videoDatas) {
                if (pendingPinnedPid.equals(videoData.pid)) {
                    videosAdapter.insertItem(videoData, 4);
                } else if (pendingHotPid.equals(videoData.pid)) {
                    videosAdapter.insertItem(videoData, 8);
                }
            }
            refreshVisibleItems(1, layoutManager);
            pendingVideos = null;
        } else {
            pendingVideos = videoDatas;
        }
    }

    @Override
    public void showHotTopics(List<HotTopic.Item> data) {
        headerView.setHotTopics(data);
    }

    @Override
    public void showNetworkError() {
        headerView.hideTopics();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The scroll is stopped before the next page is requested. When offline, the pull is
        // closed, any loading view is marked successful and a toast is shown; otherwise the
        // presenter is given the stored location.
        mVideosRecycler.stopScroll();
        if (!NetworkUtils.isNetworkAvailable()) {
            mYcRefreshLayout.finishLoadmore();
            if (loadingView != null) {
                loadingView.setStatus(Loading.Status.SUCCESS);
            }
            ToastUtils.show(R.string.interaction_no_netconnect);
        } else {
            if (presenter != null) {
                presenter.onLocationUpdated(latitude, longitude, cityId);
            }
        }
        // The load-more report runs whether or not the network is available.
        VideoTracker.reportLoadMoreClick();
    }

    public void refresh() {
        if (mVideosRecycler != null) {
            mVideosRecycler.scrollToPosition(0);
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            // The flag is set on both paths; while it is true, showVideoListAppend and
            // setLoadingMore also call InteractionNavigator.refreshSmallVideo.
            refreshRequested = true;
            InteractionNavigator.refreshSmallVideo();
            ToastUtils.show(R.string.interaction_no_netconnect);
            return;
        }
        refreshRequested = true;
        // Unlike the offline path, refreshSmallVideo is not called here; it waits for the response
        // to reach showVideoListAppend or setLoadingMore.
        requestData();
    }
    
    /**
     * Clears pendingDataEnabled so pinned items that arrive before the next first page are cached.
     * It then requests ad videos for LocationHelper's city and area, passes the stored location,
     * and finally calls onLocateStart, in that order.
     */
    private void requestData() {
        pendingDataEnabled = false;
        if (presenter == null) {
            return;
        }
        //refresh location
        presenter.loadAdVideos(LocationHelper.getCityId(), LocationHelper
                .getAreaId());
        presenter.onLocated(latitude, longitude, cityId);
        presenter.onLocateStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadProgressEvent(UploadProgress progress) {
        final String coverImage = progress.getCoverImage();
        LogUtils.log((Object) (" onUploadProgressEvent file path = " + coverImage + " exists : " + new File
                (coverImage).exists()));
        headerView.setProgress(progress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResultEvent(PublishVideoState state) {
        headerView.setPublishState(state);
        if (state.getmStatus() == 0) {
            this.setLoadingMore(false);
            videosAdapter.addPublishedVideo(state.getData());
            headerAdapter.notifyDataSetChanged();
            showPublishSuccessToast();
        } else if (state.getmStatus() == 1) {
            ToastUtils.show(getString(R.string.publish_video_again_tpis));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadResultEvent(SelfVideoDel delEvent) {
        int videoPos = delEvent.mVideoPos;
        long videoId = delEvent.mVideoId;
        if (videoPos >= videosAdapter.getDataList().size()) {
            return;
        }
        VideoData data = videosAdapter.getDataList().get(videoPos);
        if (data != null && data.isAudit()) {
            if (InteractionNavigator.isCurrentUser(data.getUserId()) && data.getId() == videoId) {
                videosAdapter.removeVideo(data.getId());
                headerAdapter.notifyDataSetChanged();
            }
        }
    }

    private void showPublishSuccessToast() {
        // A Toast with a custom view, shown long and centred on screen.
        Toast toast = new Toast(getParentActivity());
        toast.setView(LayoutInflater.from(getParentActivity()).inflate(R.layout
                .shortvideo_toast_publish_video_success, null));
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            VideoTracker.reportTabPageVisit();
            refreshVisibleItems(1, layoutManager);
        } else {
            for (int i = 0; i < VideoTracker.adPositions.size(); i++) {
                int position = VideoTracker.adPositions.keyAt(i);
                VideoTracker.adPositions.put(position, false);
            }
        }
    }

    public void setTopMargin(int margin) {
        if (mRoot == null) {
            return;
        }
        // Replaces mRoot's layout params outright with FrameLayout params, full width and
        // wrap-content height, so only the top margin carries over from the caller.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = margin;
        mRoot.setLayoutParams(layoutParams);
    }

    /**
     * false resets every tracked ad position to not counted; true reports exposure again, but only
     * while the page is visible to the user.
     */
    public void setExposureEnabled(boolean b) {
        if (!b) {
            for (int i = 0; i < VideoTracker.adPositions.size(); i++) {
                int adPosition = VideoTracker.adPositions.keyAt(i);
                VideoTracker.adPositions.put(adPosition, false);
            }
        } else {
            if (userVisible) {
                refreshVisibleItems(1, layoutManager);
            }
        }
    }
}
