/*
 * Binds an image-only list row whose picture gets 16dp rounded corners. bind must run before any
 * click, because it stores the position, VideoData and listener that onClick reads. It also tags
 * the row view with the VideoData and makes this holder its click handler.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.drarono.root.image.ImageLoaderFacade;

public class ADViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView imageView;


    private VideoData videoData;
    private int position;
    private RecommendVideosAdapter.OnItemClickListener listener;

    public ADViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when no listener was bound. Otherwise the clicked view is tagged with
        // the bound VideoData, and the position passed on is the one given at bind time.
        if (listener != null) {
            v.setTag(videoData);
            listener.onItemClick(v, position);
        }
    }

    public void bind(int position, VideoData videoData, RecommendVideosAdapter.OnItemClickListener listener) {
        this.position = position;
        this.videoData = videoData;
        this.listener = listener;

        itemView.setTag(videoData);
        itemView.setOnClickListener(this);

        ImageLoaderFacade.load(videoData.getImage()).corners(ResourceUtils.dpToPx(16f)).into(imageView);
    }
}
