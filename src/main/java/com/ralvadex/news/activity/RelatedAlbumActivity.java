/*
 * Lists albums related to one article, loaded page by page through AlbumNewsPresenterImpl and
 * shown in a RecyclerView, with a Loading overlay for the loading, empty and error states. The
 * article id and series name travel in the intent extras set by start(). They are read in onCreate
 * and handed to the presenter before its first refresh. Pull-to-refresh is off and load-more
 * starts off; the presenter turns load-more on and reports results through the View2 callbacks. A
 * GestureDetector sees every touch in dispatchTouchEvent and closes the screen on a long enough
 * rightward fling.
 */
package com.ralvadex.news.activity;

import presenter2.AlbumNewsContract;
import presenter2.AlbumNewsPresenterImpl;
import presenter2.AlbumRepository2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.RelatedAlbumAdapter;
import com.ralvadex.news.base.BaseNewsFragmentActivity;
import com.ralvadex.news.model.AlbumNews;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.ralvadex.news.widget.item.NewsItemWidget;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * 相关图集列表界面
 */

public class RelatedAlbumActivity extends BaseNewsFragmentActivity implements AlbumNewsContract.View2, OnLoadmoreListener {

    @BindView(R2.id.rootLayout)
    LinearLayout mRootLayout;
    @BindView(R2.id.actionLeftIv)
    ImageView mLeftIv;
    @BindView(R2.id.actionCenterTv)
    TextView mCenterTxt;
    @BindView(R2.id.raRefreshLayout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.raRecyclerView)
    RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;
    private RelatedAlbumAdapter adapter;
    private AlbumNewsPresenterImpl presenter;
    private Loading loadingView;
    private String albumId;
    private String seriesName;
    private GestureDetector gestureDetector;
    /**
     * Minimum rightward travel, in pixels, for the fling that closes the screen. It is set to a
     * quarter of the screen width in onCreate.
     */
    private int swipeThreshold;

    public static void start(Context context, String articleId, String seriesName) {
        Intent intent = new Intent(context, RelatedAlbumActivity.class);
        // The keys "id" and "series" must match the ones read in readIntentExtras.
        intent.putExtra("id", articleId);
        intent.putExtra("series", seriesName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.news_activity_related_album);
        setTitleBack(Color.BLACK, false);
        // Must run before presenter.setParams, which uses the albumId and seriesName read here.
        readIntentExtras();
        mCenterTxt.setText(R.string.news_recommend_album);
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelatedAlbumActivity.this.onBackPressed();
            }
        });
        mRefreshLayout.init();
        mRefreshLayout.setOnLoadmoreListener(this);
        // Refresh stays off for this screen. Load-more stays off until the presenter calls
        // setLoadMoreEnabled(true); once on, it triggers automatically near the end of the list.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableAutoLoadmore(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        layoutManager = new FixedLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new RelatedAlbumAdapter(this, new NewsItemWidget());
        mRecyclerView.setAdapter(adapter);
        presenter = new AlbumNewsPresenterImpl(this,new AlbumRepository2());
        presenter.setParams(albumId, 23, seriesName);
        presenter.refresh();
        loadingView = Loading.create(this,mRootLayout,true);
        // The overlay's retry calls refresh again, restarting the list from the beginning.
        loadingView.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                presenter.refresh();
            }
        });
        loadingView.setStatus(Loading.Status.START);
        // Fed from dispatchTouchEvent, so it sees touches even when child views consume them.
        gestureDetector = new GestureDetector(this,new SwipeBackListener());
        // 屏幕宽度的1/4作为右滑关闭的最小距离
        swipeThreshold = ScreenUtils.getScreenWidth(this) / 4;
    }

    private void readIntentExtras() {
        albumId = getIntent().getStringExtra("id");
        seriesName = getIntent().getStringExtra("series");
    }

    @Override
    public void showEmpty() {
        loadingView.setStatus(Loading.Status.EMPTY);
    }


    @Override
    public void showError() {
        loadingView.setStatus(Loading.Status.ERROR);
    }

    @Override
    public void showAlbumList(AlbumNews list) {
        loadingView.setStatus(Loading.Status.SUCCESS);
        // Replaces the adapter's items with this result; appendAlbums adds later pages instead.
        adapter.setItems(list.list);
    }

    @Override
    public void hideRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void hideLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void appendAlbums(AlbumNews list) {
        adapter.addItems(list.list);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(enable);
        }
    }

    @Override
    public void resetLoadMore() {
        if (mRefreshLayout != null) {
           // Clears the no-more-data state so load-more can fire again.
           mRefreshLayout.setLoadmoreFinished(false);
        }
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // This is reached only after the presenter has enabled load-more through
        // setLoadMoreEnabled.
        presenter.loadData(true);
        
    }

    private class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
            // Both events are checked before their coordinates are read.
            if (startEvent == null || endEvent == null) {
                return false;
            }
            // A global setting can switch the gesture off entirely.
            if (!ResourceUtils.isSwipeBackEnabled()) {
                return false;
            }
            // 水平位移大于竖直位移且向右超过阈值时关闭页面
            if (Math.abs(endEvent.getX() - startEvent.getX()) > Math.abs(endEvent.getY() - startEvent.getY())) {
                // Only rightward movement counts. On a 1080-pixel-wide screen the threshold is
                // 270, so a fling from x=100 to x=500 with 50 pixels of vertical travel closes the
                // page. The same distance leftwards gives -400 and does not.
                if (endEvent.getX() - startEvent.getX() > swipeThreshold) {
                    finish();
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes through the detector first. When it reports a handled fling, the event
        // becomes ACTION_CANCEL before normal dispatch, so views below see a cancelled gesture
        // instead of a completed tap or scroll.
        if (gestureDetector != null && gestureDetector.onTouchEvent(ev)) {
            // 手势已被识别，取消该事件
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
