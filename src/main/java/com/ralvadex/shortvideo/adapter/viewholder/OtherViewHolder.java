/*
 * Wires click handling for a list row without filling in any content. bind stores the position,
 * VideoData and listener, tags the row with the VideoData and makes this holder its click handler.
 * onClick then forwards the stored values.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;

public class OtherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView imageView;
    private TextView titleView;


    private VideoData videoData;
    private int position;
    private RecommendVideosAdapter.OnItemClickListener listener;

    public OtherViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
        titleView = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        // With no listener bound, a click does nothing. Otherwise the clicked view carries the
        // bound VideoData as its tag, and the listener receives the position stored by the last
        // bind.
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

    }
}
