/*
 * Shows groups of related videos, each as a title above a nested two-column grid. The grid is
 * filled by a new CarVideoOutWardInnerItemAdapter that gets the page name passed at construction.
 * All outer rows share one spacing decoration, built once from dimension resources.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedVideoGroupBean;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;

import java.util.List;

public class CarVideoAroundAdapter extends CarBaseImageAdapter<CarRelatedVideoGroupBean> {
    private Context context;
    private final LayoutInflater inflater;
    private String pageName;
    private final SpaceItemDecoration spaceDecoration;

    public CarVideoAroundAdapter(Context context, String str) {
        this.context = context;
        this.pageName = str;
        this.inflater = LayoutInflater.from(context);
        int dimension = (int) context.getResources().getDimension(R.dimen.x5);
        int dimension2 = (int) context.getResources().getDimension(R.dimen.x4);
        // The x5 size goes to the first and third arguments and the x4 size to the second and
        // fourth; this single instance is reused by every row.
        this.spaceDecoration = new SpaceItemDecoration(dimension, dimension2, dimension, dimension2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoGroupViewHolder(this.inflater.inflate(R.layout.carmodel_item_car_video_around, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CarRelatedVideoGroupBean carRelatedVideoGroupBean = this.dataList.get(i);
        VideoGroupViewHolder videoGroupViewHolder = (VideoGroupViewHolder) viewHolder;
        videoGroupViewHolder.titleView.setText(carRelatedVideoGroupBean.getTitle());
        // A fresh layout manager and inner adapter are created on every bind, so a recycled row
        // does not keep the previous group's videos.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        videoGroupViewHolder.videoList.setLayoutManager(gridLayoutManager);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        videoGroupViewHolder.videoList.setNestedScrollingEnabled(false);
        // Remove before adding so a recycled holder does not stack the same decoration twice.
        videoGroupViewHolder.videoList.removeItemDecoration(this.spaceDecoration);
        videoGroupViewHolder.videoList.addItemDecoration(this.spaceDecoration);
        CarVideoOutWardInnerItemAdapter carVideoOutWardInnerItemAdapter = new CarVideoOutWardInnerItemAdapter(this.context, this.pageName);
        videoGroupViewHolder.videoList.setAdapter(carVideoOutWardInnerItemAdapter);
        // The inner adapter is attached before its data is set, and the false flag is passed
        // through to its setData.
        carVideoOutWardInnerItemAdapter.setData(carRelatedVideoGroupBean.getVideos(), false);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * The flag is ignored here: the list is always cleared and then refilled.
     */
    @Override
    public void setData(List<CarRelatedVideoGroupBean> list, boolean z) {
        this.dataList.clear();
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    class VideoGroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView videoList;

        public VideoGroupViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.videoList = (RecyclerView) view.findViewById(R.id.car_video_rlv);
        }
    }
}
