/*
 * Lists recommended live streams in grid cells, opening the chosen stream and recording an
 * analytics event on a tap. setRecommendLives copies the list in. setPosition stores a separate
 * position, which the tap handler sends along with the tapped item's own index.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.analytics.NewsEventTracker;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.widget.item.ItemRecommendGridLiveView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播推荐列表
 */
public class LiveRecommendAdapter extends RecyclerView.Adapter<LiveRecommendAdapter.MyViewHolder> {
    /**
     * Null until the first setRecommendLives, and getItemCount treats null as empty.
     */
    public List<NewsRecommendLive> recommendLives;
    private Context context;
    /**
     * Not an item index: it is the value from setPosition, passed to the tracker as its third
     * argument.
     */
    private int position;

    public LiveRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_video_recommend_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final NewsRecommendLive live = recommendLives.get(position);
        holder.liveView.bind(position, live);
        // A new listener is made on each bind so that it captures this row's live and index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchLiveActivity.start(context, live.id);
                NewsEventTracker.trackLiveRecommend(live, position, LiveRecommendAdapter.this.position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendLives == null ? 0 : recommendLives.size();
    }

    public void setRecommendLives(List<NewsRecommendLive> recommendLives) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list do
        // not show here. No change notification is sent.
        if (this.recommendLives == null) {
            this.recommendLives = new ArrayList<>();
        }
        this.recommendLives.clear();
        this.recommendLives.addAll(recommendLives);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommend_id)
        ItemRecommendGridLiveView liveView;
        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
