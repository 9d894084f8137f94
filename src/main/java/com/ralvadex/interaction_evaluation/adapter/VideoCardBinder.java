/*
 * Fills a video card row with the title, the duration text and a cover image loaded with the
 * light-normal default type. Taps on either the cover or the title forward the same bean to the
 * evaluation listener's `onVideoClick`. A null bean leaves the row untouched.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.CarVideoBean;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.drarono.root.image.ImageDetaultType;
import com.drarono.root.image.ImageLoaderFacade;

class VideoCardBinder {

    static void bindVideoCard(CommonRecyclerViewHolder helper, final CarVideoBean videoBean, final EvaluationListAdapter.EvaluationListener evaluationListener) {
        // Returning here leaves the row's views and click listeners from its previous binding.
        if (videoBean == null)
            return;

        TextView title = (TextView) helper.getView(R.id.evaluation_video_title);
        ImageView iv_bg = (ImageView) helper.getView(R.id.evaluation_iv_bg);
        TextView tv_video_time = (TextView) helper.getView(R.id.tv_video_time);

        title.setText(videoBean.title);

        // Concatenating with "" turns the duration value into text whatever its type, so it is
        // shown as it stands.
        tv_video_time.setText(videoBean.videoDuration + "");

        ImageLoaderFacade.load(videoBean.videoImage)
                .type(ImageDetaultType.IMGTYPE_LIGHT_NORMAL).into(iv_bg);
        // The cover and the title share the same callback. A null listener makes both taps do
        // nothing.
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (evaluationListener != null)
                    evaluationListener.onVideoClick(videoBean);
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (evaluationListener != null)
                    evaluationListener.onVideoClick(videoBean);
            }
        });

    }
}
