/*
 * Shows a title over a horizontally scrolling list of instruction videos as one card in a news
 * detail list, and sends an exposure analytics event for each video visible when scrolling stops.
 * setup inflates and binds the views and builds the list, its adapter and its spacing.
 * setDataToView later supplies the videos and the NewsCommentHelper, from which the reports read
 * page source and category id. Theme 1 turns the title white.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.adapter.VideoInstructAdapter;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.VideoDetailInstruct;
import com.ralvadex.news.widget.comm.FixedLinearLayoutManager;

import java.util.List;

public class DetialInstructView extends LinearLayout implements INewsDetailView {
    @BindView(R.id.recycle_view) RecyclerView mRecyclerView;
    @BindView(R.id.tv_title) TextView mTitleView;
    /**
     * Set only by setDataToView; reportVisibleItems reads page source and category id from it, so
     * reports cannot be sent before data is bound.
     */
    private NewsCommentHelper detailCallback;
    private Context context;
    private FixedLinearLayoutManager layoutManager;
    private VideoInstructAdapter adapter;
    private VideoDetailInstruct instructData;
    private List<VideoDetailInstruct.VideoDetailInstructModel.InstructVideo> videoList;
    /**
     * News type taken from the helper: 1 picks the first analytics region label and adapter page
     * mode 1, and any other value picks the second label and mode 0.
     */
    private int contentType;
    public DetialInstructView(Context context) {
        super(context);
        setup(context);
    }

    public DetialInstructView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public DetialInstructView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, which looks the child
     * views up by ID.
     */
    private void setup(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_video_instruct,this);
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(ResourceUtils.dip2px(0f),ResourceUtils.dip2px(16f),0,ResourceUtils.dip2px(0f));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // With clipping off, the 20dp start and 8dp end padding only insets the first and last
        // items, and the others scroll through the padded area.
        mRecyclerView.setClipToPadding(false);
        mRecyclerView.setPadding(ResourceUtils.dp2px(20f),0,ResourceUtils.dp2px(8f),0);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext()
                , LinearLayoutManager.HORIZONTAL);
        // A transparent 12dp-wide rectangle turns the divider decoration into plain 12dp gaps
        // between videos.
        GradientDrawable itemDrawable = new GradientDrawable();
        itemDrawable.setSize(ResourceUtils.dp2px(12f), 0);
        itemDrawable.setShape(GradientDrawable.RECTANGLE);
        itemDrawable.setColor(Color.TRANSPARENT);
        dividerItemDecoration.setDrawable(itemDrawable);
        adapter = new VideoInstructAdapter(context);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports are sent each time the list comes to rest, so an item still on screen
                // after several scrolls is reported each time.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    reportVisibleItems();
                }
            }
        });
        setTag("DetialInstructView");
    }
    // Sends an exposure event for every video currently shown in the list
    public void reportVisibleItems(){
        try{
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstPostion = layoutManager.findFirstVisibleItemPosition();
            int lastPostion = layoutManager.findLastVisibleItemPosition();
            while(firstPostion<=lastPostion){
                // A negative position, meaning nothing is laid out, or one past the end of
                // videoList ends the whole pass.
                if(firstPostion<0)
                    return;
                if (CollectionUtils.isEmpty(videoList) || firstPostion>=videoList.size())
                    return;
                VideoDetailInstruct.VideoDetailInstructModel.InstructVideo instructVideo = videoList.get(firstPostion);
                // falls back to the regular video id when there is no short video id
                long videoId = TextUtils.isEmpty(instructVideo.shortVideoId) ? 0 : Long.parseLong(instructVideo.shortVideoId);
                // Long.parseLong throws NumberFormatException for non-numeric text in either id;
                // the catch below takes it, and the pass ends without reporting the remaining
                // items.
                if(videoId<=0){
                    videoId = Long.parseLong(instructVideo.videoId);
                }
                // setCtpos pre-increments the position, which both advances the loop and makes
                // reported positions one-based: visible indexes 2 to 4 are sent as 3, 4 and 5.
                EventParamsBuilder.create()
                        .setCtid(videoId)
                        .setDtype("video_manual")
                        .setCtrgn(contentType == 1?"shipinshuomingshu":"xinwen")
                        .setRefid(detailCallback.getPageSource())
                        .setCtpos(++firstPostion)
                        .setReftype(EventNameMapper.getTypeName(detailCallback.getCategoryId()))
                        .sendContent();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper callback) {
        // Other data types leave the view and all stored fields unchanged.
        if(data != null && data instanceof VideoDetailInstruct){
            instructData = (VideoDetailInstruct)data;
            detailCallback = callback;
            videoList = instructData.mVideoList;
            contentType = callback.getNewsType();
            adapter.setPageInfo(contentType==1?1:0,(instructData).mSeriesId
                    , detailCallback.getCategoryId(),detailCallback.getPageSource());
            // A null or empty list skips setVideos, so the adapter is not given new videos in that
            // case.
            if (!CollectionUtils.isEmpty(videoList)){
                adapter.setVideos(videoList);
            }
            // The title becomes the series name plus a fixed suffix string; without a series name
            // the previous title text stays.
            if(!TextUtils.isEmpty(instructData.serialName)) {
                mTitleView.setText(instructData.serialName + ResourceUtils.getString(R.string.news_video_instruct_title));
            }
        }
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 is handled and nothing resets the colour, so any other value keeps whatever
        // colour the title already has.
        if(theme == 1){
            mTitleView.setTextColor(DrawableUtils.getColor(R.color.news_comm_color_FFFFFF));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
