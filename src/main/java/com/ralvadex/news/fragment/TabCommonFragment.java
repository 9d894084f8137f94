/*
 * Abstract base fragment for a tab that shows a news list in a RecyclerView inside a
 * pull-to-refresh container. initViews builds the adapter, the subclass presenter and the layout
 * manager, then adds a scroll listener that records exposure while scrolling and reports visible
 * items when scrolling stops. onFirstLoad calls the subclass loadInitialData, and onReload calls
 * it again when the adapter is empty. EventBus events are received between onViewCreated and
 * onDestroyView and patch the praise and comment state of matching News rows in place. The list
 * video player is paused, stopped or left alone according to lifecycle, visibility and screen
 * orientation.
 */
package com.ralvadex.news.fragment;

import presenter2.EventTracker2;
import presenter2.EventId;
import presenter2.FullScreenHelper;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ralvadex.interaction_evaluation.utils.video.ListVideoPlayManager;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.news.NewsIndexFragment;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsFragmentEvent;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.base.BaseTabFragment;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.QualityArticleProgramItemModel;
import com.ralvadex.news.model.QualityArticleProgramListModel;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.ItemExposeHelper;
import com.ralvadex.news.untils.LayoutPositionUtil;
import com.ralvadex.news.untils.LoadingStateHelper;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.widget.NewsRefreshLayout;
import com.ralvadex.news.widget.RecommendCountView;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.ItemLiveShortVideoView;
import com.ralvadex.news.widget.item.ItemQualityArticleProgramView;
import com.ralvadex.news.widget.item.ItemRecommCarView;
import com.ralvadex.news.widget.item.ItemViewCarModel;
import com.ralvadex.news.widget.item.ItemViewTempCarModel;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.ralvadex.news.widget.item.YcRecommendUserView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the news list tabs. Subclasses supply the first load (loadInitialData) and the
 * presenter. This class wires the list, refresh, loading view, exposure reporting and list video
 * playback.
 */
public abstract class TabCommonFragment extends BaseTabFragment implements Loading.OnReloadListener, NewsItemWidget.FollowListener, OnRefreshLoadmoreListener {
    /**
     * Page to request next. It starts at 1 and only finishLoadMore(true) increases it.
     */
    protected int pageNumber = 1;
    @BindView(R2.id.fl_root)
    FrameLayout mFlRoot;
    @BindView(R2.id.recycle_view)
    protected RecyclerView mRecycleView;
    @BindView(R2.id.smart_container)
    NewsRefreshLayout mSmartContainer;
    @BindView(R2.id.count_view)
    RecommendCountView mCountView;

    /**
     * Built by createPresenter in initViews and shared with the adapter. isTargetTab and
     * dispatchPosition check it for null because either can run before initViews.
     */
    protected NewsItemWidget presenter;
    /**
     * Current loading overlay inside mFlRoot, or null when none is shown. showLoading and
     * finishLoading set it to SUCCESS before dropping the reference.
     */
    private Loading loadingView;
    /**
     * initViews keeps an adapter that is already assigned, so a subclass may set its own before
     * that call.
     */
    protected TabCommonAdapter adapter;
    protected int scrollPosition;
    /**
     * Subtracted from adapter positions before they are reported, so leading rows are not counted.
     * For example, with listOffset 2, adapter position 5 is reported as 5 - 2 + 1 = 4.
     */
    protected int listOffset;

    /**
     * Created in onViewCreated, so it is null before that point and every use checks for null.
     */
    protected ItemExposeHelper exposeHelper;
    /**
     * Set in initViews from createLayoutManager. LayoutPositionUtil reads the first and last
     * visible positions from it.
     */
    protected RecyclerView.LayoutManager layoutManager;

    protected boolean isLandscape;
    private NewsIndexFragment newsIndexFragment;
    /**
     * Extra key and value pairs sent with every News tracked in reportVisibleItems. It is public
     * so that code outside the fragment can fill it.
     */
    public Map<String, String> analyticsParams = new HashMap<>();
    /**
     * Set to 2 by setPageStepDouble and back to 1 by resetPageStep.
     */
    protected int pageStep = 1;

    /**
     * The page title comes from NewsFragmentEvent, keyed by the concrete subclass's simple name,
     * and is set only when that lookup is non-empty. Each subclass can therefore carry its own
     * title.
     */
    public TabCommonFragment() {
        setParentFragmentSelected(true);
        if (!TextUtils.isEmpty(NewsFragmentEvent.getValueByKey(getClass().getSimpleName()))) {
            setPtitle(NewsFragmentEvent.getValueByKey(getClass().getSimpleName()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Exposure recording stops when the tab is hidden. onResume and restartExpose start it
        // again.
        if (!isVisibleToUser && exposeHelper != null) {
            exposeHelper.stop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateAndBind(R.layout.news_fragment_common_tab, inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so the subscriber methods run only
        // while the view exists.
        EventBus.getDefault().register(this);
        markViewInitialized();
        // Created only after binding, because it needs the bound mRecycleView.
        exposeHelper = new ItemExposeHelper(mRecycleView, ItemExposeHelper.ExposeType.NEWS);
    }

    @Override
    public void onPause() {
        super.onPause();
        ListVideoPlayManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (exposeHelper != null) {
            // Each resume resets the helper and then starts it, the same sequence as
            // restartExpose.
            exposeHelper.reset();
            exposeHelper.start();
        }
    }

    public void restartExpose() {
        if (exposeHelper != null) {
            exposeHelper.reset();
            exposeHelper.start();
        }
    }

    @Override
    public void loadData() {
        // Only scrolls the list back to the top. The null check covers calls made before the views
        // are bound.
        if (mRecycleView != null) {
            mRecycleView.scrollToPosition(0);
        }
    }

    public void onTabIdle() {
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new FixedLinearLayoutManager(getParentActivity());
    }

    private boolean isTargetTab() {
        // True only when a presenter exists and its item type is 1104 or 1006. This limits praise
        // updates to those tabs.
        return null != presenter && (presenter.getItemType() == 1104 || presenter.getItemType() == 1006);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraiseChangeEvent(NewsEvent.NewsPraiseChangeEvent event) {
        String newsId = event.newsId;
        // Does nothing without an adapter, with an empty list, or on a tab that is not a target
        // tab. Otherwise it updates only the first News whose id matches, so a later row with the
        // same id keeps its old state.
        if (null == adapter || CollectionUtils.isEmpty(adapter.getDataList()) || !isTargetTab()) {
            return;
        }
        List<INewsData> dataList = adapter.getDataList();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            INewsData data = dataList.get(i);
            if (data instanceof News) {
                if (TextUtils.equals(newsId, ((News) data).id)) {
                    adapter.updatePraiseState(event.state, i);
                    break;
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        String newsId = event.newsId;
        // Unlike the praise handler, this one does not check isTargetTab. Only a News with a
        // matching id and a type of 2 or 4 gets the new count, and the loop stops at the first
        // such row.
        if (null == adapter || CollectionUtils.isEmpty(adapter.getDataList())) {
            return;
        }
        List<INewsData> dataList = adapter.getDataList();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            INewsData data = dataList.get(i);
            if (data instanceof News) {
                News news = (News) data;
                if (TextUtils.equals(newsId, news.id) && (news.type == 2 ||
                        news.type == 4)) {
                    adapter.updateCommentCount(event.count, i);
                    break;
                }
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    protected void showCountView() {
        // Without a connection the count view is not shown and its tag keeps its earlier value.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        mCountView.setVisibility(View.VISIBLE);
        // The Boolean tag marks the view as showing. updateCount writes a count only while the tag
        // is true.
        mCountView.setTag(true);
        mCountView.showRecommendingText();
    }

    protected void updateCount(int count) {
        Object tag = mCountView.getTag();
        // A null tag, meaning the view was never shown, or a false tag, meaning it is hidden,
        // leaves the count unchanged.
        if (null != tag && (boolean) tag) {
            mCountView.setUpdateNewsCount(count);
        }
    }

    protected void hideCountView() {
        mCountView.setVisibility(View.GONE);
        mCountView.setTag(false);
    }

    @Override
    protected void onFirstLoad() {
        loadInitialData();
    }

    /**
     * Subclasses start their first request here. It is called from onFirstLoad and again from
     * onReload when the adapter is empty.
     */
    protected abstract void loadInitialData();

    @Override
    protected void onReload() {
        // Does nothing without an adapter. An empty adapter triggers a new initial load. Otherwise
        // the existing rows are kept, the onListReady and onPageVisible hooks run, and 100 ms
        // later visible items are reported and the whole data list is passed to the exposure
        // helper.
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                loadInitialData();
            } else {
                onListReady();
                onPageVisible();
                // report the visible items after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportVisibleItems();
                        if (exposeHelper != null) {
                            exposeHelper.exposeItems(adapter.getDataList());
                            exposeHelper.recordItems(adapter.getDataList());
                        }
                    }
                }, 100);
            }
        }
    }

    protected void autoPlayVideo() {
        // Returns at once when the page manager reports the page as reloadable. Otherwise it stops
        // the list video unless that video is playing full screen.
        if (NewsPageManager.getInstance().isReloadable()) {
            return;
        }
        if (ListVideoPlayManager.getInstance().isFullScreen()) {

        } else {
            ListVideoPlayManager.getInstance().stop();
        }
    }

    public void onPageVisible() {
        
        if (mRecycleView != null) {
            // The tracking is posted to the RecyclerView, so it runs after the current main-thread
            // work. Only the live and video tab subclasses send a tab event; other tabs send none.
            mRecycleView.post(new Runnable() {
                @Override
                public void run() {
                    if (TabCommonFragment.this instanceof TabLiveFragment) {
                        EventTracker2.getInstance().track(EventId.LIVE_TAB);
                    } else if (TabCommonFragment.this instanceof TabVideoFragment) {
                        EventTracker2.getInstance().track(EventId.VIDEO_TAB);
                    }
                }
            });
        }
    }

    protected void onListReady() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    /**
     * Keeps the playing video only while the row holding its play index is a visible child and its
     * pic_root sits within one height of its own top. Otherwise playback stops. Full-screen
     * playback is never stopped here.
     */
    protected void playVisibleVideo(RecyclerView parent) {
        if (ListVideoPlayManager.getInstance().isFullScreen()) {
            return;
        }
        if (null != parent) {
            int[] positions = LayoutPositionUtil.findVisiblePositions(layoutManager);
            int firstPosition = positions[0];
            // count is the last visible position minus the first, so the loop visits count + 1
            // children. For example, visible positions 3 to 6 give count 3, and children 0 to 3
            // are checked.
            int count = positions[1] - firstPosition;
            boolean needStopVideo = true;
            for (int i = 0; i <= count; i++) {
                View child = parent.getChildAt(i);
                if (null != child) {
                    ViewGroup picRoot = (ViewGroup) child.findViewById(R.id.pic_root);
                    if (null != picRoot) {
                        Rect rect = new Rect();
                        //获取区域可见框
                        picRoot.getLocalVisibleRect(rect);
                        int h = picRoot.getHeight();
                        Object tag = picRoot.getTag();
                        // The pic_root tag holds that row's play index, so a match means the
                        // playing video belongs to this visible row.
                        if (tag != null && ListVideoPlayManager.getInstance().getPlayIndex() == (int) tag) {
                            needStopVideo = false;
                            // The video stops once rect.top from getLocalVisibleRect leaves the
                            // range (-h, h]. For example, with h = 200, a top of 250 stops it and
                            // a top of 100 keeps it playing.
                            if (rect.top <= -h || rect.top > h) {
                                ListVideoPlayManager.getInstance().stop();
                            }
                            break;
                        }
                    }
                }
            }
            // No visible row holds the playing index, so playback stops.
            if (needStopVideo) {
                ListVideoPlayManager.getInstance().stop();
            }
        }
    }

    @Override
    protected void initViews() {
        // The parent is cast to NewsIndexFragment. disableIndexPager and enableIndexPager act on
        // that parent.
        newsIndexFragment = (NewsIndexFragment) getParentFragment();
        mSmartContainer.initDefaultStyle();
        mSmartContainer.setOnRefreshLoadmoreListener(this);
        // Load more runs only on an explicit pull. It never starts on its own, and never when the
        // content does not fill the screen.
        mSmartContainer.setEnableAutoLoadmore(false);
        mSmartContainer.setEnableOverScrollBounce(false);
        mSmartContainer.setEnableLoadmoreWhenContentNotFull(false);
        if (adapter == null) {
            adapter = new TabCommonAdapter();
        }
        // The presenter is created after the adapter exists so it can be handed to the adapter. It
        // reports follow and support changes back to this fragment.
        presenter = createPresenter();
        presenter.setFollowListener(this);
        adapter.setPresenter(presenter);

        layoutManager = createLayoutManager();
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Exposure is recorded on every scroll step, but only while the tab is visible.
                if (null != exposeHelper && isTabVisible) {
                    exposeHelper.exposeItems(adapter.getDataList());
                    exposeHelper.recordItems(adapter.getDataList());
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The subclass hook sees every scroll state change. Visible items are reported
                // once, when the list comes to rest.
                TabCommonFragment.this.onListScrolled(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });

    }

    protected void onListScrolled(RecyclerView recyclerView, int newState) {

    }

    /**
     * 分发 position 事件
     */
    protected void dispatchPosition(int lastVisibleItemPosition) {
        if (null != presenter) {
            // Passes the given position to the presenter as its header offset.
            presenter.setHeaderOffset(lastVisibleItemPosition);
        }
    }

    /**
     * Called on each initViews. The result must not be null, because setFollowListener is called
     * on it straight away.
     */
    protected abstract NewsItemWidget createPresenter();


    /**
     * 上报一次显示的item
     */
    protected void reportVisibleItems() {
        // Walks the visible range in order and returns at the first position outside the data
        // list, or the first one without a bound ViewHolder. Later rows in the range are then not
        // reported. Reported positions are 1-based after listOffset, so with listOffset 0, adapter
        // position 0 is sent as 1.
        if (layoutManager != null && adapter != null) {
            int[] visibleItemPositions = LayoutPositionUtil.findVisiblePositions(layoutManager);
            int start = visibleItemPositions[0];
            int end = visibleItemPositions[1];
            List<INewsData> dataList = null;
            for (int position = start; position <= end; position++) {
                dataList = adapter.getDataList();
                if (position < 0 || position >= dataList.size()) {
                    return;
                }
                INewsData newsData = dataList.get(position);
                if (newsData instanceof News) {
                    News news = (News) newsData;
                    NewsTracker.trackNewsWithParams(news, position - listOffset + 1, analyticsParams);
                }
                if(mRecycleView != null) {
                    RecyclerView.ViewHolder holder = mRecycleView.findViewHolderForAdapterPosition(position);
                    if (null == holder) {
                        return;
                    }
                    // The view-type checks below are separate if statements. Each matching item
                    // view reports its own exposure.
                    if (holder.itemView instanceof ItemViewCarModel) {
                        ItemViewCarModel item = (ItemViewCarModel) holder.itemView;
                        item.reportVisibleItems();
                    }
                    if (holder.itemView instanceof ItemViewTempCarModel) {
                        ItemViewTempCarModel item = (ItemViewTempCarModel) holder.itemView;
                        item.setNewsListPosition(position - listOffset + 1);
                        item.reportVisibleItems();
                    }
                    if (holder.itemView instanceof ItemRecommCarView) {
                        ItemRecommCarView item = (ItemRecommCarView) holder.itemView;
                        item.reportVisibleExposure();
                    }
                    if (holder.itemView instanceof YcRecommendUserView) {
                        YcRecommendUserView itemView = (YcRecommendUserView) holder.itemView;
                        itemView.reportExposure();
                    }
                    if (holder.itemView instanceof ItemLiveShortVideoView){
                        // Short-video rows send a view event with the same 1-based position and a
                        // fixed region value.
                        EventParamsBuilder.create().setCpos(position - listOffset + 1).setCrgn("yungyinwei4")
                            .sendView();
                    }
                    // Program rows need both the matching view type and the matching data model.
                    // Each non-null program item sends one view event: type 1 items send a fixed
                    // title, and the others send their id, a show action and their 1-based index
                    // in the program list.
                    if (holder.itemView instanceof ItemQualityArticleProgramView &&
                            newsData instanceof QualityArticleProgramListModel){
                        QualityArticleProgramListModel programListModel = (QualityArticleProgramListModel)newsData;
                        List<QualityArticleProgramItemModel> programItemModelList = programListModel.programItemModelList;
                        if(!CollectionUtils.isEmpty(programItemModelList)) {
                            for (int i = 0; i < programItemModelList.size(); i++) {
                                QualityArticleProgramItemModel model = programItemModelList.get(i);
                                if (model == null) {
                                    continue;
                                }
                                if (model.type == 1) {
                                    EventParamsBuilder.create().setCtitle("gengduojiemu").sendView();
                                } else {
                                    EventParamsBuilder.create().setCid(model.id).put("action", "show").setCpos(i + 1).sendView();
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onSupportChanged(boolean support, int position, int id) {
        // Callbacks that arrive after the fragment is detached are ignored, so the adapter is not
        // updated once the fragment has been removed.
        if (isAdded()) {
            adapter.updatePraiseState(position, id);
        }
    }

    @Override
    public void onFollowChanged(boolean follow, int userId, int position) {
        if (isAdded()) {
            adapter.updateFollowState(follow, userId, position);
        }
    }

    @Override
    public void onPullRefresh(RefreshLayout refreshLayout, String info) {
        // After the parent's pull-refresh handling, onNetworkUnavailable acts only when there is
        // no connection.
        super.onPullRefresh(refreshLayout, info);
        onNetworkUnavailable();
    }

    @Override
    public void reload(Loading.Status status) {
        // Called by the overlay's reload listener. It shows a fresh loading overlay and makes no
        // data request here.
        showLoading();
    }

    protected void showLoading() {
        // A previous overlay is first set to SUCCESS, so only one overlay remains in mFlRoot.
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
            loadingView = null;
        }
        loadingView = Loading.create(getParentActivity(), mFlRoot);
        loadingView.setOnReloadListener(this);
        loadingView.setStatus(Loading.Status.START);
    }

    protected void finishLoading(){
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
            loadingView = null;
        }
    }

    private void removeViewFromParent(View target) {
        if (null == target || target.getParent() == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        parent.removeView(target);
    }

    protected void hideLoadingView() {
        if (loadingView != null) {
            // Switches an existing overlay to the error state through LoadingStateHelper. It does
            // nothing when no overlay exists.
            LoadingStateHelper.showError(loadingView);
        }
    }

    protected void stopRefreshing() {
        if (mSmartContainer != null) {
            mSmartContainer.finishRefresh();
        }
    }

    protected void disableIndexPager() {
        if (newsIndexFragment != null) {
            // Turns off swiping between tabs in the parent index fragment. enableIndexPager turns
            // it back on.
            newsIndexFragment.setPagerScrollEnabled(false);
        }
    }

    protected void enableIndexPager() {
        if (newsIndexFragment != null) {
            newsIndexFragment.setPagerScrollEnabled(true);
        }
    }

    public void onRefresh() {

    }

    protected void finishLoadMore(boolean hasMore) {
        // true (more pages remain) increases pageNumber and keeps load more open. false marks load
        // more as finished.
        if (hasMore) {
            pageNumber++;
            mSmartContainer.setLoadmoreFinished(false);
        } else {
            mSmartContainer.setLoadmoreFinished(true);
        }
    }

    /**
     * 分页步长设为2
     */
    protected void setPageStepDouble() {
        this.pageStep = 2;
    }

    protected void resetPageStep() {
        this.pageStep = 1;
    }

    /**
     * Shows the error state only when the adapter has no items, reusing the current overlay or
     * creating one with a reload listener. When items are present nothing changes. Without an
     * adapter it falls back to hideLoadingView.
     */
    protected void showEmptyLoading() {
        if (adapter != null) {
            if (adapter.getItemCount() == 0) {
                if (loadingView == null) {
                    loadingView = Loading.create(getParentActivity(), mFlRoot);
                    loadingView.setOnReloadListener(this);
                }
                LoadingStateHelper.showError(loadingView);
            }
        } else {
            hideLoadingView();
        }
    }

    protected void onNetworkUnavailable() {
        // hasMore reports network connectivity, so the toast, the pager lock and the refresh stop
        // all happen only when offline.
        if (!hasMore()) {
            ToastUtils.showToast("没有网络连接");
            disableIndexPager();
            stopRefreshing();
        }
    }

    private boolean hasMore() {
        // True when an active network is connected or connecting. The ConnectivityManager comes
        // from the parent activity.
        ConnectivityManager manager = (ConnectivityManager) getParentActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape enters full screen unless the list player is already full screen. Portrait
        // always exits full screen.
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if(isLandscape && !ListVideoPlayManager.getInstance().isFullScreen()) {
            FullScreenHelper.enterFullScreen(getParentActivity());
        }
        if(!isLandscape) {
            //竖屏时退出全屏
            FullScreenHelper.exitFullScreen(getParentActivity());
        }
    }

    protected void onListAdapterChanged() {

    }
}
