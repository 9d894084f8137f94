/*
 * Lists one user's videos in a grid from its own list, which the page fills with addAll and trims
 * with removeAt. Each cell shows the cover with rounded corners, the formatted view count and an
 * audit badge. A tap copies the list into a VideoList, configures the VideoDetailHelper singleton
 * with it and the tapped position, and opens the detail page, which plays the user's videos from
 * that one on.
 */
package com.ralvadex.shortvideo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One user's videos in a grid: cover, play count and audit badge; a tap plays the user's videos
 * from that one on.
 */
public class InteractionPersonalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final String userId;
    /**
     * getData hands out this list itself, so changes made through it reach the adapter without a
     * notify call.
     */
    private final List<VideoData> data = new ArrayList<>();

    public InteractionPersonalAdapter(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    public List<VideoData> getData() {
        return data;
    }

    public int getDataCount() {
        return data.size();
    }

    /**
     * clear alone does not redraw; the notifyDataSetChanged in addAll does.
     */
    public void clear() {
        data.clear();
    }

    public void addAll(List<VideoData> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * position must be inside the list, or remove throws IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shortvideo_personal_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        VideoData item = data.get(position);
        ImageLoaderFacade.load(item.getImageUrl()).centerCrop(true).corners(ResourceUtils.dpToPx(8f))
                .into((ImageView) holder.itemView.findViewById(R.id.iv_base));
        ((TextView) holder.itemView.findViewById(R.id.tv_play_times)).setText(ResourceUtils.formatCount(item.getViewNumber() + ""));
        holder.itemView.findViewById(R.id.tv_audit).setVisibility(item.isAudit() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is copied at tap time, so later changes to this adapter don't alter
                // what the detail page plays.
                VideoList videoList = new VideoList();
                videoList.setList(new ArrayList<>(data));
                // setDisabled(false) has the detail show the local list instead of loading by ids,
                // and configure comes before setLocalList because configure clears the videos. The
                // position is read at tap time, so it matches the cell even after removeAt shifted
                // the cells. userId serves as the "from" of both calls, with no cover and video
                // type 0.
                VideoDetailHelper.getInstance().setDisabled(false)
                        .configure(userId, -1, 1, holder.getAdapterPosition())
                        .setLocalList(videoList)
                        .startDetailActivity(context, userId, "", 0, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
