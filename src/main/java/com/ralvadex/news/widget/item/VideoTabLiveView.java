/*
 * Shows a horizontal row of live streams inside a news list. The constructor inflates
 * news_item_tab_video_live_view and binds mRecyclerView. It then wires a divider, a horizontal
 * FixedLinearLayoutManager and a TabVideoLiveViewAdapter whose click listener opens
 * WatchLiveActivity. bindData hands a TabVideoLiveViewModel's liveList to that one adapter, which
 * is kept for the life of the view.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.adapter.TabVideoLiveViewAdapter;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.TabLiveBean;
import com.ralvadex.news.model.TabVideoLiveViewModel;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

public class VideoTabLiveView extends LinearLayout implements NewsItemView {
    private Context context;
    private TabVideoLiveViewAdapter adapter;
    @BindView(2131493633)
    RecyclerView mRecyclerView;

    public VideoTabLiveView(Context context) {
        super(context);
        initView(context);
    }

    public VideoTabLiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoTabLiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_tab_video_live_view, this, true);
        // Binding has to happen before the lines below, because they all use mRecyclerView.
        ButterKnife.bind(this);

        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_item_tab_video_live_splite));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new FixedLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new TabVideoLiveViewAdapter();
        adapter.setOnLiveClickListener(new TabVideoLiveViewAdapter.OnLiveClickListener() {
            @Override
            public void onLiveClick(TabLiveBean bean) {
                // A liveid of 0 is treated as no stream, so nothing opens and no tracking event is
                // sent. The event is recorded only after the activity start call.
                if (bean == null || bean.liveid == 0) {
                    return;
                }

                // The id is passed as a string, so liveid 42 becomes "42".
                WatchLiveActivity.start(VideoTabLiveView.this.context, "" + bean.liveid);
                NewsEventTracker.trackLiveArea();
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget callback) {
        if (data == null || !(data instanceof TabVideoLiveViewModel)) {
            return;
        }

        TabVideoLiveViewModel model = (TabVideoLiveViewModel) data;
        // This is an identity comparison: only a different list object triggers a refresh, so
        // changes made inside the same list instance are not redrawn by this call. Rebinding the
        // same model therefore skips the redraw.
        boolean equals = adapter.getLiveBeans() == model.liveList;
        if (!equals) {
            adapter.setLiveBeans(model.liveList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
