/*
 * Displays a video's cover image and duration text from an LVideo inside a clickable FrameLayout.
 * init inflates the layout and binds the cover, duration and container views before any data
 * arrives. It also registers this view as its own click listener. setVideoData stores the video,
 * helper and position, tags the picture container with the position, loads the cover and shows the
 * duration. A null video returns early and leaves the previous content and fields unchanged.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.news.widget.roundimageview.RoundedImageView;

public class LVideoView extends FrameLayout implements View.OnClickListener {
    @BindView(R.id.iv_news_single)
    RoundedImageView mPicCoverView;
    @BindView(R.id.tv_video_time)
    TextView mTimeView;
    @BindView(R.id.pic_root)
    FrameLayout mFrameLayout;

    private LVideo video;
    private int height;
    private int width;
    private Context context;
    private int position;
    private NewsCommentHelper listener;

    public LVideoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Width and height are assigned after init has inflated and bound the layout, so they are not
     * yet set while init runs.
     */
    public LVideoView(@NonNull Context context, int width, int height) {
        super(context);
        init(context);
        this.width = width;
        this.height = height;
    }

    public LVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.news_detial_video, this, true);
        ButterKnife.bind(this);
        setOnClickListener(this);
    }


    public void setVideoData(LVideo video, NewsCommentHelper listener, int position) {
        if (video == null) return;
        this.video = video;
        this.listener = listener;
        this.position = position;
        // The position is stored boxed as an Integer tag on the picture container, so reading it
        // back needs a cast.
        mFrameLayout.setTag(position);
        // Cover loading is delegated to ImageLoader with 0 as its second argument, while the
        // duration text is set directly.
        ImageLoader.loadLightBig(video.mCoverUrl, 0, mPicCoverView);
        mTimeView.setText(video.duration);
    }


    @Override
    public void onClick(View view) {
    }
}
