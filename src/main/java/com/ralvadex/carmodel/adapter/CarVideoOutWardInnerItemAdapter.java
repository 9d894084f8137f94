/*
 * Binds a list of videos to cards with a rounded cover image and a title, and opens a video when a
 * card is tapped. CarVideoOutWardAdapter creates one per grid row, calls setData with the videos
 * and then setCollectionId.
 */
package com.ralvadex.carmodel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarRelatedVideoBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.data.Eventor;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.root.image.ImageRequest;

import java.util.List;

public class CarVideoOutWardInnerItemAdapter extends CarBaseImageAdapter<CarRelatedVideoBean> {

    private final LayoutInflater inflater;
    private Context context;
    private final int coverSize;
    private String eventSource;
    /**
     * Collection id passed to the router on click. It is read when the click happens, so setting
     * it after setData still takes effect.
     */
    private int collectionId;

    public CarVideoOutWardInnerItemAdapter(Context context, String eventSource) {
        this.context = context;
        this.eventSource = eventSource;
        inflater = LayoutInflater.from(context);
        // Corner radius in pixels for the cover, read from the x12 dimension.
        coverSize = (int) this.context.getResources().getDimension(R.dimen.x12);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_car_video_outward_inner, parent, false);
        return new InnerItemHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are not returned to the recycle pool, so each one is discarded once its card
        // scrolls away.
        holder.setIsRecyclable(false);
        final CarRelatedVideoBean video = dataList.get(position);
        ImageRequest imageRequest = ImageLoaderFacade.load(video.getPicture()).cornerRadius(coverSize);
        InnerItemHolder innerHolder = (InnerItemHolder)holder;
        imageRequest.into(innerHolder.image);
        innerHolder.text.setText(video.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.trackClick("shipindianji");
                new EventReporter.Builder()
                        .setType(Eventor.Type.CLICK)
                        .setReftitle("video")
                        .setRefid(StringUtils.nullToEmpty(StringUtils.nullToEmpty(eventSource + "")))
                        .setPfromId(StringUtils.nullToEmpty(StringUtils.nullToEmpty(video.getVideoId() + "")))
                        .setCpos(StringUtils.nullToEmpty((position + 1)+ ""))
                        .build()
                        .report();
                ModuleRouter.openPointCp(context, video.getVideoId(), eventSource + "", collectionId + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void setData(List<CarRelatedVideoBean> gridBeans, boolean clear) {
        dataList.clear();
        dataList.addAll(gridBeans);
        notifyDataSetChanged();
    }

    class InnerItemHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView text;
        public InnerItemHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            text = (TextView) itemView.findViewById(R.id.text);
        }

    }
    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }
}
