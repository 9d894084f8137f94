/*
 * Shows a horizontally scrolling row of short videos under a tappable title bar. initView builds
 * the divider, layout manager and adapter once. bindData, only for items of view type 41, hands
 * the News' nested dataList to the adapter and stores the listener and row position. A tap on a
 * video is forwarded through the stored listener with this row's position and the tapped news, and
 * a tap on the title bar opens a fixed in-app URL.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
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
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.ItemShortVideoListAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.Collection;
import java.util.List;

public class ItemViewShortVideoList extends LinearLayout implements NewsItemView{

    @BindView(R2.id.recycle_view)
    RecyclerView mRecycleView;
    private FixedLinearLayoutManager layoutManager;
    private ItemShortVideoListAdapter adapter;
    private Context context;
    private NewsItemWidget listener;
    /**
     * Holds the dataList of the most recently bound item, the same list reference handed to the
     * adapter.
     */
    private List<News> newsList;
    @BindView(R2.id.title_layout)
    RelativeLayout mTitleLayout;

    private int position;

    public ItemViewShortVideoList(Context context) {
        this(context,null);
    }

    public ItemViewShortVideoList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemViewShortVideoList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context context) {
        this.context = context;
        // inflate attaches the layout to this view, and ButterKnife.bind afterwards finds the
        // recycler and title layout inside it.
        inflate(context, R.layout.news_itemivew_short_video_list, this);
        ButterKnife.bind(this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // The divider uses horizontal orientation to match the horizontal layout manager, so
        // separators fall between videos placed side by side.
        DividerItemDecoration divider = new DividerItemDecoration(context,DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(DrawableUtils.getDrawable(R.drawable.news_bg_item_tab_short_list_splite));
        mRecycleView.addItemDecoration(divider);
        layoutManager = new FixedLinearLayoutManager(this.context,FixedLinearLayoutManager.HORIZONTAL,false);
        adapter = new ItemShortVideoListAdapter(this.context);
        adapter.setOnItemClickListener(new ItemShortVideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(News newsData, int position) {
                // The adapter's own position is not used; the widget receives this row's position
                // from the last bindData with the tapped news. The listener is set only by
                // bindData.
                listener.onItemClickDefault(ItemViewShortVideoList.this.context,ItemViewShortVideoList.this.position,newsData,null,0);
            }
        });
        mTitleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NewsNavigator.openUrl("newsapp://host.example/main?tab=news&id=2", getContext());
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void bindData(int position, INewsData newsData, NewsItemWidget listener) {
        // Items of any other view type leave the view unchanged; newsData must not be null, since
        // getViewType is called on it directly.
        if(newsData.getViewType() == 41){
            this.listener = listener;
            this.position = position;
            newsList = ((News)newsData).dataList;
            // An empty or null list leaves the adapter showing its previous videos.
            if(!CollectionUtils.isEmpty((Collection<?>) newsList)){
                adapter.setVideoList(newsList);
            }

        }
    }

    @Override
    public View getView() {
        return this;
    }

}
