/*
 * Shows a titled horizontal strip of video items for one news record, with click and exposure
 * reporting. init inflates and binds the layout, then sets padding, a horizontal layout manager, a
 * transparent spacer divider, the adapter and two listeners. bindData stores the News record,
 * shows its title and feeds its dataList to the adapter. The title click and idle-scroll callbacks
 * later read that stored record and list. The position string set by setNewsListPosition is used
 * in events only when the record's own position is empty.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.ItemVideoListAdapter;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;

import java.util.ArrayList;
import java.util.List;

public class ItemVideoInstruct extends LinearLayout implements NewsItemView<INewsData> {

    private Context context;
    @BindView(R.id.item_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.series_name)
    TextView mSeriesName;

    private News news;
    private ItemVideoListAdapter adapter;

    private List<News> newsList;

    /**
     * Position sent with events, as a string; a non-empty news.position takes precedence wherever
     * this is read.
     */
    private String newsListPosition;

    public ItemVideoInstruct(Context context) {
        this(context, null);
    }

    public ItemVideoInstruct(Context context, @Nullable AttributeSet attrs) {
        // Passing -1 as defStyleAttr sends both shorter constructors through the three-argument
        // one, so init runs exactly once.
        this(context, attrs, -1);
    }

    public ItemVideoInstruct(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_itemview_video_instruct, this);
        ButterKnife.bind(this);

        //ItemVideoInstruct has own padding, inner RecyclerView has padding to make scroll content from edge view
        this.setOrientation(LinearLayout.VERTICAL);
        // Left and top padding are 20dp and 16dp; the right padding stays 0 so the strip can run
        // to the edge of the view.
        this.setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(16), 0, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Lets the recycler view return its children to the pool when it is detached, such as when
        // this item scrolls out of the parent list.
        layoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // With clipping off, the 8dp right padding becomes end space after the last item, while
        // items can still scroll through the padded area.
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setPadding(0, 0, ResourceUtils.dp(8), 0);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        GradientDrawable drawable = new GradientDrawable();
        // A transparent rectangle 12dp wide and zero high acts as an invisible gap between
        // neighbouring items.
        drawable.setSize(ResourceUtils.dp(12), 0);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        dividerItemDecoration.setDrawable(drawable);

        adapter = new ItemVideoListAdapter(this.context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news != null) {
                    // The cast needs this view to have been built with an Activity context;
                    // serialId is turned into a string by concatenation.
                    NewsNavigator.openImageVrVideoTab((Activity) context, news.serialId + "");
                    // event
                    EventParamsBuilder.create()
                            .setCid(news.id)
                            .setCrgn("xinxiliu")
                            .setCpos(news != null && !StringUtils.isEmpty(news.position) ? news.position : newsListPosition)
                            .setDtype("car_manual_list").sendClick();
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports run only when scrolling settles, so each stop re-sends the items on
                // screen at that moment.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        reportVisibleItems();
                        break;
                }
            }
        });

        this.setTag("ItemVideoInstruct");
    }


    /**
     * Example: with 3 passed and news.position empty, or news not yet bound, the string is "3";
     * with news.position "7" it becomes "7". The result is pushed to the adapter so its items
     * carry the same value, so calling this after bindData picks up the record's own position.
     */
    public void setNewsListPosition(int newsListPosition) {
        this.newsListPosition = newsListPosition + "";
        if (news != null && !StringUtils.isEmpty(news.position)) {
            this.newsListPosition = news.position;
        }
        if (adapter != null) {
            adapter.setFromPage(this.newsListPosition);
        }

    }

    /**
     * Sends one content event per visible position, in order, using each item's id or an empty id
     * for a null item. The loop returns at the first position outside newsList, so nothing is sent
     * for -1 when no child is laid out or when the list is empty. Any exception is printed and
     * swallowed.
     */
    public void reportVisibleItems() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int first = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            for (int i = first; i <= end; i++) {
                if (i < 0 || CollectionUtils.isEmpty(newsList) || i >= newsList.size()) {
                    return;
                }

                News news = newsList.get(i);
                // event
                EventParamsBuilder.create()
                        .setCtid(news == null ? "" : news.id)
                        .setDtype("video_manual")
                        .setCtrgn("xinxiliu")
                        .setCtpos(this.news != null && !StringUtils.isEmpty(this.news.position) ? this.news.position : newsListPosition)
                        .sendContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isPositionVisible(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        for (int i = first; i <= end; i++) {
            if (i == position) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        if (data != null && data instanceof News) {
            this.news = (News) data;

            // data
            mSeriesName.setText(news.title);
            // newsList is replaced even when empty, so scroll reports stop. The adapter is
            // cleared below when it is empty.
            newsList = news.dataList;

            // Merge data is set before the empty check, so it updates even when the list is empty.
            adapter.setMergeData(this.news.shortVideoIdList, this.news.serialId);

            if (CollectionUtils.isEmpty(newsList)) {
                adapter.setNews(new ArrayList<News>());
                return;
            }

            adapter.setNews(newsList);
        }

    }

    @Override
    public View getView() {
        return this;
    }


}
