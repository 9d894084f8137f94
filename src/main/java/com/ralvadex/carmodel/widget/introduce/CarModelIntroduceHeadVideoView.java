/*
 * Shows the cover picture of a video entry and sends taps on the widget to a VideoClickListener.
 * The layout is inflated on first use by getVideoRootView, which getCoverImage also goes through,
 * so the first onResult triggers inflation.
 */
package com.ralvadex.carmodel.widget.introduce;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelIntroduceHeadBean;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * 车款详情头部视频视图（封面图）
 */

public class CarModelIntroduceHeadVideoView extends FrameLayout
        implements DataCallback<CarModelIntroduceHeadBean.ViewInfoBean.VideoBean> {

    private View rootView;
    private ImageView coverImage;
    private VideoClickListener listener;

    public CarModelIntroduceHeadVideoView(@NonNull Context context) {
        super(context);
    }

    public CarModelIntroduceHeadVideoView(@NonNull Context context, @Nullable AttributeSet atts) {
        super(context, atts);
    }

    public CarModelIntroduceHeadVideoView(@NonNull Context context, @Nullable AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
    }

    private View getVideoRootView() {
        if (rootView == null) {
            rootView = inflate(getContext(), R.layout.carmodel_view_introduce_head_video_view, this);
        }
        return rootView;
    }

    private ImageView getCoverImage() {
        if (coverImage == null) {
            coverImage = (ImageView) getVideoRootView().findViewById(R.id.carmodel_video_cover_image);
        }
        return coverImage;
    }

    @Override
    public void onResult(String serialId, CarModelIntroduceHeadBean.ViewInfoBean.VideoBean data) {
        // Each call loads the new picture into the cached cover ImageView without a placeholder
        // type, unlike the image gallery.
        ImageLoaderFacade.load(data.getPicture()).into(getCoverImage());
        // Inflating with this as root returns this FrameLayout, so the whole widget is clickable;
        // each call replaces the previous click handler, and listener is read at tap time.
        getVideoRootView().setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onVideoClick(v);
                }
            }
        });
    }

    public interface VideoClickListener {
        void onVideoClick(View v);
    }

    public void setListener(VideoClickListener listener) {
        this.listener = listener;
    }
}
