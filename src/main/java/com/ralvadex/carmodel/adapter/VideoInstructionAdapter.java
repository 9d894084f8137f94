/*
 * Binds video entries to RecyclerView rows, each showing a rounded cover picture and a title.
 * onBindViewHolder finds the row's views through the holder's generic findView and wires a click
 * that passes the clicked view and its video entry to the listener set by setOnVideoClickListener.
 * The list can be swapped with setVideos or left null, in which case no rows are reported.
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
import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeVideoInstructionBean;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class VideoInstructionAdapter extends RecyclerView.Adapter<VideoInstructionAdapter.VideoInstructionViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<MultiTypeSummarizeVideoInstructionBean.VideosBean> videos;
    private OnVideoClickListener clickListener;

    public VideoInstructionAdapter(Context context, List<MultiTypeSummarizeVideoInstructionBean.VideosBean> videos) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.videos = videos;
    }

    /**
     * Only swaps the reference; nothing here asks the RecyclerView to redraw, so the caller must
     * notify the adapter for the new list to appear.
     */
    public void setVideos(List<MultiTypeSummarizeVideoInstructionBean.VideosBean> videos) {
        this.videos = videos;
    }

    @Override
    public VideoInstructionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carmodel_item_car_video_instruction, parent, false);
        return new VideoInstructionViewHolder(view);

    }

    @Override
    public void onBindViewHolder(VideoInstructionViewHolder holder, int position) {
        // Guards against a null or empty list; getItemCount already reports zero in that state, so
        // binding is not expected then.
        if (videos == null || videos.size() == 0) {
            return;
        }
        MultiTypeSummarizeVideoInstructionBean.VideosBean video = videos.get(position);
        if (video == null) {
            return;
        }
        ImageLoaderFacade.load(video.getFirstPicture()).defaultType(ImageDetaultType.IMGTYPE_LIGHT_NORMAL)
                .cornerRadius((int) context.getResources().getDimension(R.dimen.x8))
                .into((ImageView) holder.findView(R.id.carmodel_rounded_image_view));

        TextView tvTitle = holder.findView(R.id.carmodel_tv_title);
        tvTitle.setText(video.getTitle() == null ? "" : video.getTitle());
        holder.rootView.setClickable(true);
        // The lambda captures the video entry itself, so the listener receives the bound object
        // rather than an index.
        holder.rootView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v, video);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    public static class VideoInstructionViewHolder extends RecyclerView.ViewHolder {
        private View rootView;

        public VideoInstructionViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }

        /**
         * The return type is chosen by the caller, so a wrong type surfaces as a
         * ClassCastException where the result is assigned.
         */
        public <T extends View> T findView(int id) {
            return (T) rootView.findViewById(id);
        }
    }

    public interface OnVideoClickListener {
        void onItemClick(View view, MultiTypeSummarizeVideoInstructionBean.VideosBean video);
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.clickListener = listener;
    }
}
