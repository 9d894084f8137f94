/*
 * Binds a row with an image, a title, an optional hint line and an action label. bind first saves
 * the position, VideoData and listener that onClick forwards. It then sizes the image to half the
 * usable screen width and fills in the text.
 */
package com.ralvadex.shortvideo.adapter.viewholder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ScreenUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.adapter.RecommendVideosAdapter;
import com.ralvadex.shortvideo.database.model.VideoData;

public class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView imageView;
    private TextView titleView;
    private TextView contentView;
    private TextView operateView;

    private VideoData videoData;
    private int position;
    RecommendVideosAdapter.OnItemClickListener listener;

    public TaskViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_base);
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
        operateView = itemView.findViewById(R.id.tv_operate);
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
        // The parent of imageView must be a ConstraintLayout, since resizeImage casts the layout
        // params to that type. The size is set again on every bind, so a recycled row is also
        // covered.
        resizeImage(imageView);
        titleView.setText(videoData.getTitle());

        String hintLanguage = videoData.getHintLanguage();
        // The hint line's visibility is set both ways on each bind, so a recycled row never keeps
        // the state of the item it showed before.
        contentView.setVisibility(StringUtils.isEmpty(hintLanguage) ? View.GONE : View.VISIBLE);
        contentView.setText(hintLanguage);

        String buttonName = videoData.getButtonName();
        // When the item has no button name, the fixed label literal is shown instead.
        operateView.setText(StringUtils.isEmpty(buttonName) ? "发布" : buttonName);
    }

    // Half of the screen width minus margins, with a 157:162 aspect ratio
    private void resizeImage(ImageView imageView) {
        Context context = imageView.getContext();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        // Example: with a 1080px screen and 50dp equal to 150px, the width is (1080 - 150) / 2 =
        // 465. The height is then 465 * 162 / 157, which integer division makes 479.
        layoutParams.width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 50.0F)) / 2;
        layoutParams.height = layoutParams.width * 162 / 157;
        imageView.setLayoutParams(layoutParams);
    }
}
