/*
 * Shows a horizontal-style list of video cards, each a thumbnail with rounded corners plus a
 * title, backed by the itemVideo list of the bean passed to the constructor. VideoViewHolder looks
 * up its three child views once, and onBindViewHolder fills them from the video at the bound
 * position. Tapping a card's container reports a click event and then asks ModuleRouter to open
 * the detail screen with that video's type, id and user id. The list is held by reference, so
 * changes to the bean's list show up only after the caller notifies the adapter.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoBeen;
import com.ralvadex.carmodel.bean.carsimpleparam.ItemVideoListBeen;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class SimpleParamVideoItem extends RecyclerView.Adapter<SimpleParamVideoItem.VideoViewHolder> {
    private Context context;
    /**
     * Converted from 10 dp to pixels once per adapter and reused for every thumbnail load.
     */
    private int cornerRadius = CommonUtils.dpToPx(10);
    private List<ItemVideoBeen> videos;

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout container;
        public ImageView image;
        private TextView title;

        public VideoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_pic);
            container = itemView.findViewById(R.id.rl_video);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    public SimpleParamVideoItem(ItemVideoListBeen item, Context context) {
        this.videos = item.itemVideo;
        this.context = context;
    }

    @Override
    public SimpleParamVideoItem.VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item layout is not attached here; RecyclerView
        // attaches the returned view itself.
        View view = View.inflate(context, R.layout.carmodel_simple_video_item, null);
        SimpleParamVideoItem.VideoViewHolder holder = new SimpleParamVideoItem.VideoViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SimpleParamVideoItem.VideoViewHolder holder, final int position) {
        final ImageView image = holder.image;
        // Captured as final so the click listener created below reads the same video that was
        // bound to this holder.
        final ItemVideoBeen video = this.videos.get(position);
        ImageLoaderFacade.load(video.picture)
                .cornerRadius(cornerRadius)
                .into(image);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackClick("shipindainji");
                // The video id is read from the list again at the bound position, while type and
                // user id come from the captured video.
                ModuleRouter.openVideoDetail(SimpleParamVideoItem.this.context, 1, video.type, 1, videos.get(position).videoId, 0, video.userId);
            }
        });
        String title = this.videos.get(position).title;
        // A null title is shown as empty text, so a recycled holder never keeps the previous
        // card's title.
        holder.title.setText(title == null ? "" : title);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
