/*
 * Turns groups of related videos into a flat list of rows for a RecyclerView. setData calls
 * appendGroups, which splits each group into a title row built from its first video and, when the
 * group holds more videos, a second row that shows the rest. onBindViewHolder fills a title row
 * with cover, duration, play count and upload date. It fills a second row by giving a nested
 * two-column grid a new CarVideoOutWardInnerItemAdapter. The flat items list is what getItemCount,
 * getItemViewType and onBindViewHolder index, so it must be rebuilt through setData or clearAll
 * and never edited row by row.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedVideoBean;
import com.ralvadex.carmodel.bean.CarRelatedVideoGroupBean;
import com.ralvadex.carmodel.bean.CarVideoCommonBean;
import com.ralvadex.carmodel.bean.CarVideoTitleBean;
import com.ralvadex.carmodel.utils.DateUtils2;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.widget.util.rlvItemDecoration.SpaceItemDecoration;
import com.ralvadex.data.Eventor;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class CarVideoOutWardAdapter extends CarBaseImageAdapter<CarRelatedVideoGroupBean> {

    /**
     * Corner radius in pixels for the title cover image, read once from the x16 dimension.
     */
    private final int cornerRadius;
    private String eventSource;
    private Context context;
    private final LayoutInflater inflater;

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_COMMON = 1;
    /**
     * Flattened rows, each a CarVideoTitleBean or a CarVideoCommonBean; a row position indexes
     * this list, not the group list.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * One decoration instance shared by every nested grid this adapter binds.
     */
    private final SpaceItemDecoration spaceDecoration;

    public CarVideoOutWardAdapter(Context context, String eventSource) {
        this.eventSource = eventSource;
        this.context = context;
        cornerRadius = (int) this.context.getResources().getDimension(R.dimen.x16);
        inflater = LayoutInflater.from(context);
        // Grid spacing in pixels, from the x5 and x4 dimensions, passed to the decoration
        // alternately as x5, x4, x5, x4.
        int space = (int) this.context.getResources().getDimension(R.dimen.x5);
        int space2 = (int) this.context.getResources().getDimension(R.dimen.x4);

        spaceDecoration = new SpaceItemDecoration(space, space2, space, space2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Title rows get the single-video layout; every other view type gets the layout holding
        // the nested grid.
        if (viewType == TYPE_TITLE) {
            View view = inflater.inflate(R.layout.carmodel_item_car_video_outward, parent, false);
           return new CarVideoOutWardViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.carmodel_item_car_video_outward_rlv, parent, false);
            return new CarVideoOutWardViewCommonHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_TITLE) {
            // The cast holds because getItemViewType returned TYPE_TITLE only for a
            // CarVideoTitleBean at this position.
            CarVideoTitleBean videoTitleBean = (CarVideoTitleBean) items.get(position);
            CarRelatedVideoBean bean = videoTitleBean.getCarRelatedVideoBean();
            CarVideoOutWardViewHolder holder1 = (CarVideoOutWardViewHolder) holder;
            holder1.titleView.setText(videoTitleBean.getTitle());
            holder1.durationText.setText(DateUtils2.formatSeconds(bean.getDuration()));
            // Concatenating with an empty string turns the visit count into text, so setText does
            // not treat it as a resource id.
            holder1.playCountText.setText(bean.getTotalVisit()+"");
            holder1.uploadTimeText.setText(DateUtils2.formatDay(DateUtils2.parseShortDate(bean.getCreateTime())));
            ImageLoaderFacade.load(bean.getPicture())
                    .cornerRadius(cornerRadius)
                    .into(holder1.coverImage);
            holder1.infoContainer.setTag(bean);
            // The listener captures this bean and the bound position, so the reported position is
            // the one from the last bind.
            holder1.infoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.trackClick("shipindianji");
                    new EventReporter.Builder()
                            .setType(Eventor.Type.CLICK)
                            .setReftitle("video")
                            .setRefid(StringUtils.nullToEmpty(StringUtils.nullToEmpty(eventSource + "")))
                            .setPfromId(StringUtils.nullToEmpty(StringUtils.nullToEmpty(bean.getVideoId() + "")))
                            .setCpos(StringUtils.nullToEmpty((position + 1)+ ""))
                            .build()
                            .report();

                    ModuleRouter.openPointCp(context, bean.getVideoId(), eventSource + "", videoTitleBean.getCollectionId() + "");
                }
            });
        } else {
            CarVideoCommonBean videoCommonBean = (CarVideoCommonBean) items.get(position);
            // Each bind creates a fresh inner adapter and a new two-column layout manager, so
            // nothing from a recycled row's grid is kept.
            CarVideoOutWardInnerItemAdapter innerAdapter = new CarVideoOutWardInnerItemAdapter(context, eventSource);
            CarVideoOutWardViewCommonHolder commonHolder = (CarVideoOutWardViewCommonHolder) holder;
            commonHolder.innerRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            // With nested scrolling off, scroll gestures on the inner grid are passed to the outer
            // list.
            commonHolder.innerRecycler.setNestedScrollingEnabled(false);
            commonHolder.innerRecycler.setAdapter(innerAdapter);
            // remove first so the shared decoration is not added twice on rebind
            commonHolder.innerRecycler.removeItemDecoration(spaceDecoration);
            commonHolder.innerRecycler.addItemDecoration(spaceDecoration);
            // The first video is already shown by the title row above, so only the rest go into
            // the grid.
            innerAdapter.setData(dropFirstVideo(videoCommonBean.getVideos()),false);
            innerAdapter.setCollectionId(videoCommonBean.getCollectionId());
        }
    }

    /**
     * Copies every video after index 0 into a new list. For three videos A, B, C it returns [B,
     * C]; for null, an empty list or a single video it returns an empty list.
     */
    private List<CarRelatedVideoBean> dropFirstVideo(List<CarRelatedVideoBean> videos) {
        List<CarRelatedVideoBean> resultList = new ArrayList<>();
        if (videos != null && videos.size() > 1) {
            for (int i = 1; i < videos.size(); ++i) {
                resultList.add(videos.get(i));
            }
        }
        return resultList;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item that is not a title bean is treated as a grid row.
        if (items.get(position) instanceof CarVideoTitleBean) {
            return TYPE_TITLE;
        } else {
            return TYPE_COMMON;
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 注意，不是1:1
     *
     * @param groups video groups to append
     * @param clear  whether to clear the old data
     */
    @Override
    public void setData(List<CarRelatedVideoGroupBean> groups, boolean clear) {
        // With clear set to false, new rows are appended after the existing ones.
        if (clear) {
            clearAll();
        }
        appendGroups(groups);
        notifyDataSetChanged();
    }

    /**
     * Each group gives one or two rows. Groups with 3 videos and 1 video give three rows: title,
     * grid of 2, title. A group whose video list is empty makes videos.get(0) throw.
     */
    private void appendGroups(List<CarRelatedVideoGroupBean> groups) {
        CarRelatedVideoGroupBean bean;
        for (int i = 0; i < groups.size(); i++) {
            bean = groups.get(i);
            CarVideoTitleBean titleBean = new CarVideoTitleBean();
            CarVideoCommonBean videoCommonBean = new CarVideoCommonBean();
            List<CarRelatedVideoBean> videos = bean.getVideos();
            titleBean.setCarRelatedVideoBean(videos.get(0));
            titleBean.setTitle(bean.getTitle());
            titleBean.setCollectionId(bean.getCollectionId());
            titleBean.setCarId(bean.getCarId());
            items.add(titleBean);

            videoCommonBean.setCollectionId(bean.getCollectionId());
            if (videos.size()>1){
                // The full list is stored here, first video included; dropFirstVideo removes it at
                // bind time.
                videoCommonBean.setVideos(videos);
                items.add(videoCommonBean);
            }
        }
    }

    @Override
    public void clearAll() {
        // dataList, inherited from the base adapter, is cleared together with items.
        this.dataList.clear();
        this.items.clear();
    }

    public class CarVideoOutWardViewCommonHolder extends RecyclerView.ViewHolder {
        RecyclerView innerRecycler;

        public CarVideoOutWardViewCommonHolder(View itemView) {
            super(itemView);
            innerRecycler = (RecyclerView) itemView.findViewById(R.id.inner_video_rlv);
        }
    }

    public class CarVideoOutWardViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView coverImage;
        RelativeLayout infoContainer;
        ImageView playIcon;
        TextView durationText;
        TextView playCountText;
        TextView uploadTimeText;

        public CarVideoOutWardViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title);
            coverImage = (ImageView) itemView.findViewById(R.id.title_video);
            infoContainer = (RelativeLayout) itemView.findViewById(R.id.video_info_content);
            playIcon = (ImageView) itemView.findViewById(R.id.video_play_icon);
            durationText = (TextView) itemView.findViewById(R.id.video_time);
            playCountText = (TextView) itemView.findViewById(R.id.video_play_count);
            uploadTimeText = (TextView) itemView.findViewById(R.id.video_upload_time);

        }

    }

}
