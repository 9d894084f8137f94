/*
 * Binds a topic row with a rounded cover image, a title and a top badge. bind saves the position,
 * VideoData and listener that onClick forwards, starts the image load, shows the badge only when
 * there is a title, and then sizes the image. The image is sized to half the usable screen width
 * at a 157:162 ratio.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.drarono.root.image.ImageLoaderFacade;

public class TopicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView imageView;
    private TextView titleView;
    private ImageView topImageView;


    private VideoData videoData;
    private int position;
    private RecommendVideosAdapter.OnItemClickListener listener;

    public TopicViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
        titleView = itemView.findViewById(R.id.tv_title);
        topImageView = itemView.findViewById(R.id.iv_top_image_item);
    }

    @Override
    public void onClick(View v) {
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
        // The same rounded red drawable is used while the image loads and when it fails, so the
        // slot is never left blank. The corners match the 16dp radius.
        ImageLoaderFacade.load(videoData.getImage()).placeholder(R.drawable.shortvideo_shape_red_radus_16_bg).error(R.drawable.shortvideo_shape_red_radus_16_bg)
                .corners(ResourceUtils.dpToPx(16f)).into(imageView);

        // A null title and an empty title both hide the badge. Both branches set visibility so
        // that a recycled holder is reset.
        if (videoData.getTitle() == null || videoData.getTitle().isEmpty()){
            topImageView.setVisibility(View.GONE);
        }else {
            topImageView.setVisibility(View.VISIBLE);
        }
        resizeImage(imageView);
        titleView.setText(videoData.getTitle());
    }

    // Half of the screen width minus margins, with a 157:162 aspect ratio
    private void resizeImage(ImageView imageView) {
        Context context = imageView.getContext();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // The parent must be a ConstraintLayout because of the cast. As in the task row, a 1080px
        // screen with 150px of margin gives a width of 465 and a height of 479.
        layoutParams.width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 50.0F)) / 2;
        layoutParams.height = layoutParams.width * 162 / 157;
        imageView.setLayoutParams(layoutParams);
    }
}
