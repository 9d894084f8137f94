/*
 * Shows a topic column as a horizontal list of items inside a LinearLayout. Each constructor
 * funnels into init, which inflates the layout, binds the recycler view, and sets up a divider, a
 * horizontal layout manager, the adapter and an idle-scroll callback. bindData later hands the
 * model's list to that adapter and keeps it in itemList, which the scroll check reads.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.NewsToolAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.ItemModel;
import com.ralvadex.news.model.ItemTopicModel;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.List;

/**
 * 话题栏目
 */

public class ItemTopicView extends LinearLayout implements NewsItemView {

    private Context context;
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;

    private NewsToolAdapter adapter;
    /**
     * Holds the same list last passed to the adapter; it stays null, or keeps the previous list,
     * when bindData gets an empty one.
     */
    private List<ItemModel> itemList;
    private ItemTopicModel topicModel;

    public ItemTopicView(Context context) {
        super(context);
        init(context);
    }

    public ItemTopicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemTopicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_item_topic_colum, this);
        // Binding must follow the inflate, because it looks up recycle_view among the children
        // just added.
        ButterKnife.bind(this);

        // The divider drawable is drawn between items along the horizontal axis, matching the
        // horizontal layout manager set below.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        Drawable drawable = DrawableUtils.getDrawable(R.drawable.news_bg_item_splite_10);
        dividerItemDecoration.setDrawable(drawable);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // With nested scrolling off, this horizontal strip does not pass its scrolls on to a
        // nested-scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        FixedLinearLayoutManager layoutManager = new FixedLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new NewsToolAdapter(this.context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers the check, so it runs once each time a drag or
                // fling settles rather than on every scroll step.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        checkVisibleItems();
                        break;
                }
            }
        });
    }

    /**
     * Reads the range of visible adapter positions and walks it, stopping as soon as a position
     * falls outside itemList. That happens at -1 when nothing is laid out, and at any index when
     * no list is bound. Exceptions, such as a failed cast of the layout manager, are printed
     * rather than thrown.
     */
    public void checkVisibleItems(){
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

            int first = layoutManager.findFirstVisibleItemPosition();
            int end = layoutManager.findLastVisibleItemPosition();
            int first1 = first;

            while( first1 <= end ) {
                if (first1 < 0 || CollectionUtils.isEmpty(itemList) || first1 >= itemList.size()) {
                    return;
                }
                first1++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // Data of other types is ignored, and an empty topic list returns early, so the adapter
        // keeps showing whatever it had before.
        if(data != null && data instanceof ItemTopicModel){
            topicModel = (ItemTopicModel) data;
            if(CollectionUtils.isEmpty(topicModel.list)){
                return;
            }
            this.itemList = topicModel.list;
            adapter.setItems(topicModel.list);
        }
    }


    @Override
    public View getView() {
        return this;
    }

}
