// Stand-in for the DKPlayer video player library (com.dueeeke.videoplayer, not served): the controls
// over a VideoView, told of each play state.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseVideoController extends FrameLayout {
    protected int mCurrentPlayState;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
    }

    protected int mCurrentPlayerState;

    public void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
    }
}
