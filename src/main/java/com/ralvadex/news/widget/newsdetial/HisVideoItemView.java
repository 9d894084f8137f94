/*
 * Shows a horizontally scrolling strip of video entries inside a news detail list and keeps the
 * selected entry in view. init inflates the layout and binds the RecyclerView. It then adds a
 * divider, a horizontal layout manager, an idle-scroll tracker and an adapter whose click callback
 * forwards to the helper from the latest setDataToView call. setDataToView passes the model's
 * selection to the adapter, swaps in the list only when the reference changed, refreshes and
 * scrolls to the selected entry. trackExposure reports each visible entry with a one-based
 * position and reads the videoList that setDataToView stored.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.HisVideoItemAdapter;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.analytics.NewsTracker;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.HisVideoModel;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.List;

public class HisVideoItemView extends LinearLayout implements INewsDetailView {
    /**
     * Assigned by ButterKnife.bind in init from the inflated layout, so it is usable only after
     * init has bound it.
     */
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    //布局管理器
    private FixedLinearLayoutManager layoutManager;
    //适配器
    private HisVideoItemAdapter adapter;

    private HisVideoModel model;
    private NewsCommentHelper listener;

    /**
     * Holds the same list object given to the adapter; scrollToSelectedVideo and trackExposure
     * read it, and it stays null until a HisVideoModel with a new list has been bound.
     */
    private List<HisVideoBean> videoList;

    private Context context;

    public HisVideoItemView(Context context) {
        super(context);
        init(context);
    }

    public HisVideoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HisVideoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Inflation must come before ButterKnife.bind, because binding looks up recycle_view among
        // the children this call attaches.
        LayoutInflater.from(context).inflate(R.layout.news_his_video_item_view, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // Uses the RecyclerView params type, filling the parent's width and wrapping the content
        // height, so the params match a RecyclerView parent.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_his_video_item_splite));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        layoutManager = new FixedLinearLayoutManager(this.context, HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports one scroll event each time a drag or fling comes to rest, not on every
                // scroll step.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) NewsEventTracker.trackLatestVideoScroll();
            }
        });
        adapter = new HisVideoItemAdapter();
        adapter.setOnVideoClickListener(new HisVideoItemAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(HisVideoBean item) {
                // Reads the field at click time, so the helper from the most recent setDataToView
                // call receives the click; before any bind the click is dropped.
                if(listener!=null) listener.onHisVideoClick(item);
            }
        });
        mRecyclerView.setAdapter(adapter);
        setTag(HisVideoItemView.class.getSimpleName());
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper listener) {
        this.listener = listener;
        if (data != null && data instanceof HisVideoModel) {
            model = (HisVideoModel) data;
            // Reference comparison: if the model still holds the same list object, only the
            // selection and the refresh are applied, and the adapter and videoList keep their
            // current list.
            boolean same = adapter.getVideos() == model.mList;
            adapter.setSelectedContent(model.mSelectVideoId, model.mVideoType);
            if (!same) {
                adapter.setVideos(model.mList);
                this.videoList = model.mList;
            }
            adapter.notifyDataSetChanged();
            scrollToSelectedVideo();
        }
    }

    /**
     * Finds the first entry whose contentId equals the selected id and scrolls it to the start
     * edge with zero offset; with no match it falls back to position 0, so an id absent from a
     * five-item list scrolls to the first item.
     */
    public void scrollToSelectedVideo() {
        int targetPos = 0;
        for (int i = 0; i < videoList.size(); i++) {
            if (StringUtils.isEqual(videoList.get(i).contentId, model.mSelectVideoId)) {
                targetPos = i;
                break;
            }
        }
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(targetPos, 0);
        }
    }

    public void trackExposure() {
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
            int lastPos = linearLayoutManager.findLastVisibleItemPosition();
            for (int i = firstPos; i <= lastPos; i++) {
                // Stops at the first invalid index, such as -1, which the layout manager returns
                // when nothing is laid out, or an index past the end of the list.
                if (i < 0 || videoList == null || i >= videoList.size()) break;
                HisVideoBean hisVideoBean = videoList.get(i);
                // Positions are reported one-based, so the entry at list index 0 is sent as 1.
                NewsTracker.trackLatestVideo(hisVideoBean, i + 1);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int theme) {

    }
}
