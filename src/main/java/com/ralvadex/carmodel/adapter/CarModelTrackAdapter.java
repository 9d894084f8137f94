/*
 * Shows CarModelTrackBeen entries as rows with an icon and a serial name, and passes taps to the
 * OnItemClickListener given at construction. onCreateViewHolder and onBindViewHolder only delegate
 * to the public createTrackHolder and bindTrackItem. The list given to the constructor is kept and
 * read on every count, bind and tap.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;

public class CarModelTrackAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must not be null, since getItemCount calls size on it directly.
     */
    private ArrayList<CarModelTrackBeen> tracks;
    /**
     * May be null, in which case taps on rows do nothing.
     */
    private OnItemClickListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTrackItem((TrackViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTrackHolder(parent, viewType);
    }

    public CarModelTrackAdapter(Context context, ArrayList<CarModelTrackBeen> tracks, OnItemClickListener<CarModelTrackBeen> clickListener) {
        this.context = context;
        this.tracks = tracks;
        this.clickListener = clickListener;
    }

    public TrackViewHolder createTrackHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.carmodel_activity_track_item, null);
        TrackViewHolder viewHolder = new TrackViewHolder(view);
        return viewHolder;
    }

    public void bindTrackItem(TrackViewHolder origin, final int position) {
        TrackViewHolder viewHolder = origin;
        // The ListUtils check guards the tracks.get calls below; with an empty list getItemCount
        // is already zero.
        if (!ListUtils.isEmpty(tracks)) {
            ImageLoaderFacade.load(tracks.get(position).arg_serial_icon).into(viewHolder.iconView);
            String arg_serial_name = tracks.get(position).arg_serial_name;
            // A null or empty name shows as blank text, which also clears a name left on a reused
            // holder.
            viewHolder.nameText.setText(TextUtils.isEmpty(arg_serial_name) ? "" : arg_serial_name);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Position is captured at bind time; the listener gets that index and the
                        // entry found at it in the list when the tap happens.
                        clickListener.onItemClick(position, tracks.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static class TrackViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView iconView;

        public TrackViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_car_name);
            iconView = (ImageView) itemView.findViewById(R.id.tv_car_icon_);
        }

    }

    /**
     * Generic so the callback receives the tapped item with its own type; this adapter passes
     * CarModelTrackBeen.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int pos, T data);
    }
}
