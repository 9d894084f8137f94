/*
 * Shows a horizontally scrolling row of hot topics inside the news feed, with a tappable title
 * area that opens the full topic group screen. The constructor inflates the layout, binds views
 * through ButterKnife, and wires both topic clicks and the title click to an analytics event plus
 * navigation. bindData hands the topic list to the adapter and keeps it for reportExposure, which
 * sends one content event for each topic visible in the row. The owner should call
 * setNewsListPosition so that click and exposure events carry the row's feed position; until then
 * it is 0.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.HotTopicGroupActivity;
import com.ralvadex.news.activity.TopicListNewActivity;
import com.ralvadex.news.adapter.ItemHotTopicListAdapter;
import com.ralvadex.news.analytics.AnalyticsEventKeys;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;
import com.google.gson.Gson;

import java.util.List;

public class ItemHotTopicList extends LinearLayout implements NewsItemView {
    @BindView(R.id.recycle_view)
    RecyclerView mRecycleView;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;

    private Context context;
    private ItemHotTopicListAdapter adapter;
    private FixedLinearLayoutManager layoutManager;
    private Gson gson = new Gson();
    /**
     * reportExposure looks up topics in this list using the visible adapter positions.
     */
    private List<News> newsList;
    private int position;
    /**
     * Position of this row in the feed, stamped on every click and exposure event as cpos or
     * ctpos.
     */
    private int newsListPosition;
    private NewsItemWidget callback;

    public ItemHotTopicList(Context context) {
        this(context, null);
    }

    public ItemHotTopicList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemHotTopicList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.news_itemivew_hot_topic_list, this);
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Orientation 0 is DividerItemDecoration.HORIZONTAL, which matches the horizontal layout
        // manager below, so dividers are drawn between side-by-side topics.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, 0);
        dividerItemDecoration.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_item_tab_short_list_splite));
        mRecycleView.addItemDecoration(dividerItemDecoration);
        layoutManager = new FixedLinearLayoutManager(this.context, FixedLinearLayoutManager.HORIZONTAL, false);
        adapter = new ItemHotTopicListAdapter(this.context);
        adapter.setOnTopicClickListener(new ItemHotTopicListAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(News topic, int position) {
                if (topic == null)
                    return;
                EventParamsBuilder params = EventParamsBuilder.create();
                // The engine value is derived: 1 when the topic has no rc_para, and 2 when it has
                // one (rc_para is then also serialized into the event). A stuck topic overrides
                // either to 3, so a stuck topic with rc_para reports engine 3 and still carries
                // rc_para.
                int engine;
                if (topic.rc_para == null) {
                    engine = 1;
                } else {
                    engine = 2;
                    params.setRcPara(gson.toJson(topic.rc_para));
                }
                if (topic.stick) {
                    engine = 3;
                }
                params.putParam("engine", engine);
                params.setDtype("hotspot");
                params.setCtitle("duohuati");
                // The adapter position is 0-based, so the first topic is reported as pfrom
                // position 1. The click event is sent before the topic list screen opens.
                params.setPfromPos(position + 1).setCid(topic.getId())
                        .setCrgn("xinxiliu").setCpos(newsListPosition).sendClick();
                TopicListNewActivity.start(context, topic.getId());
            }
        });
        mTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The context is cast to Activity, so this view must be built with an Activity
                // context; an application context would throw ClassCastException here.
                Intent i = HotTopicGroupActivity.start((Activity) context);
                context.startActivity(i);
                EventParamsBuilder.create().setCtitle(AnalyticsEventKeys.moreTopic).setCpos(newsListPosition).sendClick();
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
        setTag(ItemHotTopicList.class.getSimpleName());
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget callback) {
        // Only view type 59 is handled, and any other type leaves the row unchanged. The cast
        // assumes that this type is always backed by a News.
        if (newsData.getViewType() == 59) {
            this.position = position;
            this.callback = callback;
            List<News> topics = ((News) newsData).dataList;
            newsList = topics;
            // A null or empty list is still stored in newsList but is not passed to the adapter.
            if (!CollectionUtils.isEmpty(topics))
                adapter.setTopics(topics);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public void reportExposure() {
        try {
            if (mRecycleView == null)
                return;
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the i < 0
            // check below then turns that into no events.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            int i = firstItem;
            // With topics 1 through 3 visible, the loop sends three content events with pfrom
            // positions 2, 3 and 4. It stops early at any index past the end of newsList.
            while (i <= lastItem) {
                if (i < 0 || newsList == null || i >= newsList.size())
                    break;
                News topic = newsList.get(i);
                EventParamsBuilder params = EventParamsBuilder.create();
                if (topic.rc_para != null) {
                    params.setRcPara(new Gson().toJson(topic.rc_para));
                }
                params.setCtid(topic.getId()).setCtpos(newsListPosition).setPfromPos(i + 1).setDtype("hotspot").setCttitle("duohuati").setCtrgn("xinxiliu").sendContent();
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setNewsListPosition(int position) {
        this.newsListPosition = position;
    }
}
