/*
 * Shows one topic's news in a two-column staggered list under a collapsing header, with
 * pull-to-refresh and load-more. onCreate sets the layout and then runs initView, which wires the
 * refresh layout, adapter and header item. initView then builds a TopicListPresenter for topicId,
 * puts up the loading overlay and starts the first refresh. The presenter calls back through the
 * TopicBaseContract.ListView2 methods to fill or extend the list, end refresh and load-more, and
 * switch the overlay to success, empty or error. The app bar's scroll offset drives the title bar
 * through three visual states. Visible News items are reported to NewsTracker when the first page
 * arrives and whenever scrolling settles.
 */
package com.ralvadex.news.activity;

import presenter2.TopicBaseContract;
import presenter2.TopicListPresenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.TabRecommendAdapter;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.TopicBaseInfoModel;
import com.ralvadex.news.untils.LayoutPositionUtil;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.library.ylog.LogUtils;

import java.util.HashMap;
import java.util.List;

@ActivityRouter(value = "news/activeTopic", desc = "话题聚合页", scheme = "draronoApp")
public class TopicListActivity extends BaseNewsFragmentActivity implements TopicBaseContract.ListView2, OnRefreshLoadmoreListener {
    /**
     * Filled from the "id" extra, the same key start() writes. It is read once in initView for the
     * presenter and the cached page params, so it has to be set before then.
     */
    @IntentParam(name = "id")
    String topicId;
    @BindView(R.id.iv_header_bg)
    ImageView mImageView;
    @BindView(R.id.tv_big_title)
    TextView mTvBigTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.container_smart)
    BPRefreshLayout mBPRefreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R.id.iv_back)
    ImageView mBackView;
    @BindView(R.id.iv_share)
    ImageView mShareView;
    @BindView(R.id.title)
    TextView mTitleView;
    @BindView(R.id.layout_title_bg)
    FrameLayout mTitleLayoutBg;
    @BindView(R.id.loading_layout)
    LinearLayout mLayout;
    private Loading loadingView;
    private NewsItemWidget headerItem;
    private TabRecommendAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Thresholds in dp, converted to pixels with dp2px at each comparison in the offset listener.
     */
    private final static int APPBAR_FULL_OFFSET = 208;
    private final static int APPBAR_COLLAPSE_OFFSET = 40;
    private TopicListPresenter topicPresenter;

    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the view fields straight away, so it runs only after the layout has been
        // set.
        setLayout(R.layout.news_activity_topic_list);
        prepareData();
        initView();
    }


    private void initView() {
        mBPRefreshLayout.init();
        mBPRefreshLayout.setOnRefreshListener(this);
        mBPRefreshLayout.setOnLoadmoreListener(this);
        mBPRefreshLayout.setEnableRefresh(true);
        headerItem = new NewsItemWidget(1113);
        loadingView = Loading.create(this, mLayout);
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                LogUtils.log(offset);
                // AppBarLayout reports offsets as zero or negative, hence Math.abs. At density 2
                // the thresholds are 416 px and 80 px, and an offset of -200 gives an alpha of
                // 200/416 ≈ 0.48. The alpha is taken against the full threshold, not the 40–208 dp
                // band, so it starts near 0.19 just past the lower bound. An absolute offset of
                // exactly 80 px matches no branch and keeps the previous state.
                if (Math.abs(offset) > ResourceUtils.dp2px(APPBAR_FULL_OFFSET)) {
                    //完全展现标题栏
                    resetTitleBar();
                } else if (Math.abs(offset) < ResourceUtils.dp2px(APPBAR_COLLAPSE_OFFSET)) {
                    //完全透明标题栏
                    showTransparentTitleBar();
                } else if ((ResourceUtils.dp2px(APPBAR_COLLAPSE_OFFSET) < Math.abs(offset)) && (Math.abs(offset) <= ResourceUtils.dp2px(APPBAR_FULL_OFFSET))) {
                    applyTitleAlpha(Math.abs(offset) * 1.0f / ResourceUtils.dp2px(APPBAR_FULL_OFFSET));
                }
            }

        });

        // Adds 5 dp of spacing to the left and right of each item and none above or below.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int spacing = ResourceUtils.dp2px(5.0f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(spacing, 0, spacing, 0);
            }
        });

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new TabRecommendAdapter();
        adapter.setHeaderItem(headerItem);
        mRecyclerView.setAdapter(adapter);
        // The topic id is handed over before the first refresh, so that request already targets
        // this topic.
        topicPresenter = new TopicListPresenter(this);
        topicPresenter.setTopicId(topicId);
        // The loading overlay stays up until hideLoading or one of the error methods replaces it.
        loadingView.setStatus(Loading.Status.START);
        topicPresenter.refresh();

        // Retrying from the error or empty overlay goes through the same path as the first load:
        // the loading status, then refresh().
        loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                loadingView.setStatus(Loading.Status.START);
                topicPresenter.refresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Tracking runs only once scrolling comes to rest, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
        // Caches page-level event parameters: a fixed type tag and the topic id, which is null if
        // the extra was missing.
        HashMap<String, Object> map = new HashMap<>();
        map.put("dtype", "zixunhuati");
        map.put("pid", topicId);
        Eventor.cachePageParams(map);
    }

    /**
     * Takes the first and last visible positions from LayoutPositionUtil and reports each News
     * item in that range with a 1-based position. Other INewsData types are skipped.
     */
    private void reportVisibleItems() {
        try {
            if (layoutManager == null || adapter == null) {
                return;
            }
            int[] visible = LayoutPositionUtil.findVisiblePositions(layoutManager);
            int firstVisible = visible[0];
            int lastVisible = visible[1];
            for (int i = firstVisible; i <= lastVisible; i++) {
                List<INewsData> list = adapter.getData();
                // The return ends the whole scan, not just this position. For visible [3, 6] over
                // a list of 5 items, positions 3 and 4 are tracked and the scan stops at 5. A
                // first position of -1 tracks nothing.
                if (i < 0 || list == null || i >= list.size()) {
                    return;
                }
                INewsData data = list.get(i);
                if (data instanceof News) {
                    NewsTracker.trackNews((News) data, i + 1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTopicInfo(TopicBaseInfoModel info) {
        // A null info leaves the header untouched. The name goes into both the large header title
        // and the title bar, which only becomes visible as its alpha rises.
        if (info != null) {
            ImageLoader.loadLightNormal(info.cover, 0, mImageView);
            mTvBigTitle.setText(info.name);
            mTitleView.setText(info.name);
        }
    }

    @Override
    public void showTopicList(List<News> newses) {
        // A null or empty first page is ignored, so any items already shown stay in place.
        if (CollectionUtils.isEmpty(newses)) {
            return;
        }
        adapter.setData(newses);
        // A fresh page fires no scroll event, so the visible items are reported right away.
        reportVisibleItems();
    }

    @Override
    public void appendTopicList(List<News> newsList) {
        if (CollectionUtils.isEmpty(newsList)) {
            return;
        }
        // Appended items are reported only at the next scroll-idle callback.
        adapter.addData(newsList);
    }

    @Override
    public void finishRefresh() {
        // The null check covers callbacks that arrive after unbind has cleared the view fields.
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
        // Both the empty and error overlays force the opaque title bar, whatever the current
        // scroll offset.
        resetTitleBar();
        // Without a connection, an empty result is shown as an error. With a connection, it shows
        // the no-data message with a blank subtitle.
        if (NetworkUtils.isConnected()) {
            loadingView.setStatus(Loading.Status.EMPTY, getString(R.string.news_no_data), "");
        } else {
            loadingView.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void showError() {
        resetTitleBar();
        loadingView.setStatus(Loading.Status.ERROR);
    }

    @Override
    public boolean isListEmpty() {
        return CollectionUtils.isEmpty(adapter.getData());
    }

    @Override
    public void setLoadMoreEnabled(boolean has) {
        if (mBPRefreshLayout != null) {
            // The flag is inverted: has == true marks load-more as not finished, so it stays
            // available.
            mBPRefreshLayout.setLoadmoreFinished(!has);
        }
    }

    @Override
    public boolean hasMore() {
        // Depends only on the activity's lifecycle: true until finish() has been called,
        // regardless of how much data is left.
        return !isFinishing();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        mRecyclerView.stopScroll();
        topicPresenter.loadNextPage();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh re-enables load-more, which setLoadMoreEnabled(false) may have turned
        // off for the previous page set. It then calls loadFirstPage, while the initial load and
        // the reload call refresh().
        mBPRefreshLayout.setLoadmoreFinished(false);
        mBPRefreshLayout.setEnableLoadmore(true);
        topicPresenter.loadFirstPage();
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void resetTitleBar() {
        // Opaque state: full white background, dark back arrow and a fully visible title.
        mTitleLayoutBg.setAlpha(1.0f);
        mTitleLayoutBg.setBackgroundResource(R.color.news_comm_color_FFFFFF);
        mBackView.setImageResource(R.drawable.news_ic_arrow_back);
        mTitleView.setAlpha(1f);
    }

    /**
     * Transparent state: switches the share and back icons to their white variants and hides the
     * title. The share icon is changed only here.
     */
    private void showTransparentTitleBar() {
        mTitleLayoutBg.setBackgroundResource(R.color.news_color_00000000);
        mShareView.setImageResource(R.drawable.news_card_footer_share_white);
        mBackView.setAlpha(1.0f);
        mTitleView.setAlpha(0.0f);
        mBackView.setImageResource(R.drawable.news_icon_nav_back);
    }

    /**
     * In-between state: the background, back arrow and title fade together with the same alpha.
     */
    private void applyTitleAlpha(float alpha) {
        mTitleLayoutBg.setBackgroundResource(R.color.news_comm_color_FFFFFF);
        mBackView.setImageResource(R.drawable.news_ic_arrow_back);
        mTitleLayoutBg.setAlpha(alpha);
        mBackView.setAlpha(alpha);
        mTitleView.setAlpha(alpha);
    }

    private void prepareData() {
    }

}
