/*
 * Overlay asking whether to keep playing a video on the current network, with a pause button and a
 * continue button. setVideoView and setController must be called before a tap, since onClick
 * drives both objects. Either choice turns off auto play, sets NetworkState to false and sets
 * ShortVideoKeys.enabled to match the choice. The overlay then removes itself from its parent,
 * even when no video view was set.
 */
package com.ralvadex.shortvideo.videodetail;

import presenter2.VideoDetailPresenter2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.libcommon.tools.NetworkState;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.finals.ShortVideoKeys;
import com.ralvadex.shortvideo.widget.shortvideo.ShortVideoView;

/**
 * 网络切换提醒View
 */
public class WifiTipView extends FrameLayout implements View.OnClickListener {
    private ShortVideoView videoView;
    private VideoDetailPresenter2 controller;

    public WifiTipView(Context context) {
        this(context, null);
    }

    public WifiTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = ResourceUtils.inflate(context, R.layout.shortvideo_view_wifi_tip, this, true);
        view.findViewById(R.id.tv_pause).setOnClickListener(this);
        view.findViewById(R.id.tv_continue_play).setOnClickListener(this);
        // -1 is MATCH_PARENT in both directions, so the tip covers its whole parent.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // Passing a null listener still makes this view clickable, so taps on the background are
        // consumed here rather than reaching the views beneath it.
        setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the pause button counts as continue; only the two buttons get this
        // listener.
        if (v.getId() == R.id.tv_pause) {
            //　暂停视频
            if (videoView != null) {
                videoView.pause();
                // 关闭连续播放
                controller.setAutoPlay(false);
                // 改变网络状态值
                NetworkState.getInstance().setState(false);
                // enabled ends up false after pause and true after continue; the other state
                // changes are the same for both buttons.
                ShortVideoKeys.enabled = false;
            }
        } else {
            // 播放视频
            if (videoView != null) {
                videoView.continuePlay();
                // 关闭连续播放
                controller.setAutoPlay(false);
                // 改变网络状态值
                NetworkState.getInstance().setState(false);
                ShortVideoKeys.enabled = true;
            }
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    /**
     * With a null video view, both buttons only dismiss the tip and leave playback and state
     * untouched.
     */
    public void setVideoView(ShortVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Must be set whenever a video view is set, because both buttons call setAutoPlay on it.
     */
    public void setController(VideoDetailPresenter2 controller) {
        this.controller = controller;
    }
}
