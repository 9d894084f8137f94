/*
 * Shows a hot-topic page: a header view above a pull-to-refresh news list, both filled by a
 * TopicListNewPresenter that calls back through the ListView2 methods to show topic info, replace
 * or append pages, end refresh or load-more, and show empty or error states. topicId is read
 * inside initViews (presenter, item widget, analytics and cached page params), so it must already
 * hold the intent's "id" value when onCreate runs. An AppBarLayout offset listener moves the title
 * bar between a transparent style, a solid white style and a fade between them. Visible News items
 * are reported to NewsTracker when a first page arrives and whenever list scrolling comes to rest.
 * The activity registers on the default EventBus in onCreate and unregisters in onDestroy, and it
 * uses focus-change events to update follow state in the adapter.
 */
package com.ralvadex.news.activity;

import presenter2.ShareGalleryHelper;
import presenter2.TopicBaseContract;
import presenter2.TopicListNewPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.Eventor;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabCommonAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.LayoutPositionUtil;
import com.ralvadex.news.widget.TopicHeadView;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des :热点话题新版
 */

@ActivityRouter(path = "news/hotTopic", desc = "热点话题页", group = "draronoApp")

public class TopicListNewActivity extends BaseNewsFragmentActivity implements TopicBaseContract.ListView2, OnRefreshLoadmoreListener {
    /**
     * Collapse thresholds in dp, converted with ResourceUtils.dp2px: below 40dp of collapse the
     * bar is transparent when the list has items, above 208dp it is solid white, and between the
     * two it fades.
     */
    private static final int SMALL_OFFSET = 40;
    private static final int MAX_OFFSET = 208;
    /**
     * Filled from the "id" extra, which is the same key start() writes.
     */
    @IntentParam(name = "id")
    String topicId;
    @BindView(R.id.home_page_view)
    TopicHeadView mTopicHeadView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.iv_back)
    ImageView mBackView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.layout_title_bg)
    FrameLayout mTitleLayoutBg;
    @BindView(R.id.loading_layout)
    LinearLayout mLayout;
    @BindView(R.id.iv_share)
    ImageView mShareView;
    @BindView(R.id.title_layout_view)
    LinearLayout mRootLayout;
    /**
     * Sent with every exposure report, with reftype "hotspot" and refid set to the topic id in
     * initViews.
     */
    public Map<String, String> analyticsParams = new HashMap<>();
    private Loading loadingView;
    private TopicListNewPresenter topicLoader;

    private TabCommonAdapter adapter;
    /**
     * Stays null until showTopicInfo receives a model that carries share data; while it is null, a
     * tap on the share icon does nothing.
     */
    private ShareData shareData;
    private LinearLayoutManager layoutManager;
    private NewsItemWidget topicParams;
    /**
     * Inserted at index 0 of mRootLayout by setupStatusBar. Every title-bar style method colours
     * it, so those methods can only run after setupStatusBar.
     */
    private View statusBarView;

    /**
     * Puts the id under "id", the key the param injector reads back into topicId.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TopicListNewActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.news_activity_topic_list_new);
        // Paired with the unregister in onDestroy; focus-change events arrive only between these
        // two calls.
        EventBus.getDefault().register(this);
        setTransparent(false);
        // Must come before initViews, because initViews calls applyWhiteTitleBar, which needs
        // statusBarView.
        setupStatusBar();
        initPlaceholder();
        initViews();
    }

    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Returns the insets with the system-window part consumed, so the title layout adds no
            // padding for the status bar; the view added at index 0 below takes up that space
            // instead.
            ViewCompat.setOnApplyWindowInsetsListener(mRootLayout, (v, insets) -> insets.consumeSystemWindowInsets());
        }
        statusBarView = getStatusView();
        //手动设置状态栏占位及颜色
        mRootLayout.addView(statusBarView, 0);
    }

    private void initPlaceholder() {
    }

    private void initViews() {
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);
        // The network is checked only once, at creation. INVISIBLE keeps the icon's space, and
        // onViewClicked ignores share taps unless the icon is VISIBLE.
        if (!NetworkUtils.isNetworkAvailable()) {
            mShareView.setVisibility(View.INVISIBLE);
        } else {
            mShareView.setVisibility(View.VISIBLE);
        }
        topicParams = new NewsItemWidget(1115);
        // The adapter gets this widget below, so every item knows the topic id as its model name
        // and "hotspot" as its source.
        topicParams.setModelName(topicId);
        topicParams.setSource("hotspot");
        // Swallow clicks on the title area
        mRootLayout.setOnClickListener((view) -> {
        });
        //初始化页面加载管理
        loadingView = Loading.create(this, mLayout);
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is fully expanded and grows in magnitude as
                // it collapses, so only the absolute value is compared. An offset of exactly
                // dp2px(40) matches none of the three branches and leaves the bar as it is, while
                // exactly dp2px(208) takes the fade branch with alpha 1.0.
                if (Math.abs(verticalOffset) > ResourceUtils.dp2px(MAX_OFFSET)) {
                    applyWhiteTitleBar();
                } else if (Math.abs(verticalOffset) < ResourceUtils.dp2px(SMALL_OFFSET)) {
                    // With an empty list, the white bar set by showEmpty or showError stays in
                    // place instead of turning transparent over nothing.
                    if (!isListEmpty()) {
                        applyTransparentTitleBar();
                    }
                } else if (ResourceUtils.dp2px(SMALL_OFFSET) < Math.abs(verticalOffset) && Math.abs(verticalOffset) <= ResourceUtils.dp2px(MAX_OFFSET)) {
                    // The fade is |offset| / dp2px(208); for example, an offset of 104dp gives 0.5.
                    float alpha = (Math.abs(verticalOffset) * 1f) / (ResourceUtils.dp2px(MAX_OFFSET) * 1.0f);
                    updateTitleAlpha(alpha);
                }
            }
        });
        layoutManager = new LinearLayoutManager(TopicListNewActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TabCommonAdapter();
        // Set before the adapter is attached, so the first bound items already carry the topic
        // parameters.
        adapter.setItemWidget(topicParams);
        mRecyclerView.setAdapter(adapter);
        //初始化presenter
        topicLoader = new TopicListNewPresenter(this);
        topicLoader.setTopicId(topicId);
        //刷新页面
        loadingView.setStatus(Loading.Status.START);
        applyWhiteTitleBar();
        topicLoader.refresh();

        //点击加载
        loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadingView.setStatus(Loading.Status.START);
                topicLoader.refresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Exposure is reported only when scrolling settles, not on every onScrolled call.
                // Items still on screen are reported again after each scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });

        HashMap<String, Object> params = new HashMap<>();
        params.put("dtype", "hotspot");
        params.put("pid", topicId);
        // Caches the page parameters with Eventor, using dtype "hotspot" and pid set to the topic
        // id.
        Eventor.cachePageParams(params);
        analyticsParams.put("reftype", "hotspot");
        analyticsParams.put("refid", topicId);
    }

    /**
     * Reads the first and last visible positions, walks them inclusively, and reports each News
     * item with its 1-based position (position 0 is sent as 1). The walk stops at the first
     * position that is negative or beyond the list; items that are not News are skipped; any
     * exception is printed and swallowed.
     */
    private void reportExposure() {
        try {
            if (layoutManager == null || adapter == null) {
                return;
            }
            int[] linearPositions = LayoutPositionUtil.findVisiblePositions(layoutManager);
            int n = linearPositions[0];
            int m = linearPositions[1];
            for (int i = n; i <= m; i++) {
                List<INewsData> models = adapter.getNewsList();
                if (i < 0 || models == null || i >= models.size()) {
                    break;
                }
                INewsData item = models.get(i);
                if (item instanceof News) {
                    NewsTracker.trackNewsWithParams((News) item, i + 1, analyticsParams);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTopicInfo(TopicBaseInfoModel headModel) {
        // A null model leaves the title and the bar style unchanged.
        if (headModel != null) {
            // Switches to transparent because the header is now filled in. The title text set
            // below stays at alpha 0 until the bar starts fading.
            applyTransparentTitleBar();
            if (headModel != null && headModel.shareData != null) {
                shareData = headModel.shareData;
            }
            mTitleView.setText("#" + headModel.name + "#");
            mTopicHeadView.setDataToView(headModel);
        }
    }

    @Override
    public void showTopicList(List<News> newsList) {
        // An empty or null page is ignored, so whatever the adapter already holds stays on screen.
        if (CollectionUtils.isEmpty(newsList)) {
            return;
        }
        adapter.setNewsList(newsList);
        // A freshly replaced first page is reported right away, because no scroll-idle event may
        // follow it.
        reportExposure();
    }

    @Override
    public void appendTopicList(List<News> newsList) {
        if (CollectionUtils.isEmpty(newsList)) {
            return;
        }
        // Appended items are not reported here; they are picked up at the next scroll-idle report.
        adapter.addNewsList(newsList);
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
    public void showEmpty() {
        // Clears the list and the title and forces the white bar. It shows EMPTY with the no-data
        // text when connected, and ERROR otherwise.
        if (null != this.adapter) {
            adapter.clearData();
        }
        if (null != mTitleView) {
            mTitleView.setText("");
        }
        applyWhiteTitleBar();
        if (NetworkUtils.isConnected()) {
            loadingView.setStatusWithMessage(Loading.Status.EMPTY, getString(R.string.news_no_data), "");
        } else {
            loadingView.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void showError() {
        applyWhiteTitleBar();
        loadingView.setStatus(Loading.Status.ERROR);
    }


    @Override
    public boolean isListEmpty() {
        // Relies on the adapter created in initViews.
        return CollectionUtils.isEmpty(adapter.getNewsList());
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (mBPRefreshLayout != null) {
            // The value is inverted: passing false marks load-more as finished, and passing true
            // reopens it.
            mBPRefreshLayout.setLoadmoreFinished(!enabled);
        }
    }

    @Override
    public boolean isActive() {
        // Reports false as soon as finish() has been called, even before onDestroy.
        return !isFinishing();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Stops any fling before requesting the next page.
        mRecyclerView.stopScroll();
        topicLoader.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh reopens load-more, which an earlier setLoadMoreEnabled(false) may have
        // closed, before the first page is requested.
        mBPRefreshLayout.setLoadmoreFinished(false);
        mBPRefreshLayout.setEnableLoadmore(true);
        topicLoader.loadFirstPage();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // Sharing needs share data from showTopicInfo and a visible icon; otherwise the
                // method returns before the click event below is sent.
                if (shareData == null || null == mShareView || mShareView.getVisibility() != View.VISIBLE) {
                    return;
                } else {
                    // Builds a share dialog with WeChat and WeChat Moments buttons, tagged with
                    // the topic id and "hotspot". The lite-app flag is set when shareData.appletId
                    // is non-empty.
                    ShareRequest request = ShareGalleryHelper.createDialogShare().customBtn(ExtraBtnType.WECHAT, ExtraBtnType.WECHAT_MOMENT);
                    request.staticsInfo(new StaticsInfo(topicId, "hotspot"));
                    request.content(shareData.content).imgUrl(shareData.img).title(shareData.title).link(shareData.link)
                            .setLiteApp(!TextUtils.isEmpty(shareData.appletId)).appletId(shareData.appletid)
                            .setLitePath(shareData.appletLink);
                    request.excute(this);
                }
                // Sent only after a share request has been executed.
                EventParamsBuilder.create().setCid(topicId).setCtitle("fenxiang").setDtype("hotspot").sendClick();
                break;
            default:
        }
    }


    /**
     * Fully opaque white bar with dark icons and a visible title. It sets the background and title
     * alpha to 1, and leaves the back and share icon alpha as they were.
     */
    private void applyWhiteTitleBar() {
        statusBarView.setBackgroundColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
        mTitleLayoutBg.setAlpha(1.0f);
        mTitleLayoutBg.setBackgroundResource(R.color.news_comm_color_FFFFFF);
        mShareView.setImageResource(R.drawable.news_item_share);
        mBackView.setImageResource(R.drawable.news_ic_arrow_back);
        mTitleView.setAlpha(1.0f);
    }

    /**
     * Clear status bar and title background with white icons. The back and share icons are at
     * alpha 1 and the title is hidden at alpha 0.
     */
    private void applyTransparentTitleBar() {
        statusBarView.setBackgroundColor(DrawableUtils.getColor(R.color.news_color_00000000));
        mTitleLayoutBg.setBackgroundResource(R.color.news_color_00000000);
        mShareView.setImageResource(R.drawable.news_card_footer_share_white);
        mBackView.setAlpha(1.0f);
        mShareView.setAlpha(1.0f);
        mTitleView.setAlpha(0.0f);
        mBackView.setImageResource(R.drawable.news_icon_nav_back);
    }


    private void updateTitleAlpha(float alpha) {
        // Maps alpha to 0 to 255 and caps it at 255. For example, alpha 0.5 gives 127, which makes
        // a status bar colour of argb(127, 255, 255, 255).
        int statusAlpha = (int) (alpha * 255);
        int finalStatusAlpha = statusAlpha > 255 ? 255 : statusAlpha;
        int blackWithAlpha = Color.argb(finalStatusAlpha, 255, 255, 255);
        statusBarView.setBackgroundColor(blackWithAlpha);
        // The bar background, the dark icons and the title all take the same alpha, so they fade
        // in together as the bar collapses.
        mTitleLayoutBg.setBackgroundResource(R.color.news_comm_color_FFFFFF);
        mBackView.setImageResource(R.drawable.news_ic_arrow_back);
        mShareView.setImageResource(R.drawable.news_item_share);
        mTitleLayoutBg.setAlpha(alpha);
        mBackView.setAlpha(alpha);
        mShareView.setAlpha(alpha);
        mTitleView.setAlpha(alpha);
    }

    /**
     * Delivered on the main thread. A null event is ignored; otherwise the adapter updates the
     * follow state for event.userId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        if (event == null) {
            return;
        }
        if (adapter != null) {
            adapter.updateFocusState(event.userId, event.state);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
