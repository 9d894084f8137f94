/*
 * Builds the compact player controller by inflating its layout into itself and wiring each control
 * to fields shared with VodControllerBase. Every constructor ends in initViews, so the views exist
 * before any show, hide or state method runs. Taps reach onClick, which sends back, pause,
 * fullscreen, replay and retry to the base class or to playerCallback. showControls and
 * hideControls swap between the full overlay and the thin bottom progress bar. updatePlayState
 * adjusts the duration label after the base class has handled the state.
 */
package com.ralvadex.lib.player.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.view.BaseNextPlayView;
import com.ralvadex.lib.player.view.PointSeekBar;
import com.ralvadex.lib.player.view.VideoProgressLayout;
import com.ralvadex.lib.player.view.VolumeBrightnessProgressLayout;

public class VodControllerSmall extends VodControllerBase implements View.OnClickListener {

    private static final String CONTROLLER_LOG_TAG = "TCVodControllerSmall";
    /**
     * Read only by showControls, so a change through setFullscreenEnabled shows up the next time
     * the controls are shown.
     */
    private boolean fullscreenEnabled = true;

    private LinearLayout bottomLayout;
    private LinearLayout topLayout;
    private ImageView fullscreenButton;
    private ImageView pauseButton;

    public VodControllerSmall(Context context) {
        super(context);
        initViews();
    }

    public VodControllerSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VodControllerSmall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Assigns inherited fields such as backButton, seekBar and loadingLayout as well as this
     * class's own; each findViewById result is used right away, so the layout must contain every
     * id looked up here.
     */
    private void initViews() {
        layoutInflater.inflate(R.layout.videoplayer_vod_controller_small, this);
        topLayout = (LinearLayout) findViewById(R.id.layout_top);
        // Registering the listener makes the top and bottom bars clickable, yet onClick has no
        // branch for their ids, so a tap on them starts no action here.
        topLayout.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
        bottomLayout.setOnClickListener(this);
        replayLayout = (RelativeLayout) findViewById(R.id.layout_replay);
        replayLayout.setOnClickListener(this);
        nextPlayView = (BaseNextPlayView) findViewById(R.id.next_play_view);
        nextPlayView.bindController(this);
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_tip_loading);
        failTipView = (TextView) findViewById(R.id.tv_tip_fail);
        failTipView.setOnClickListener(this);

        pauseButton = (ImageView) findViewById(R.id.iv_pause);
        pauseButton.setOnClickListener(this);
        currentTimeView = (TextView) findViewById(R.id.tv_current);
        durationView = (TextView) findViewById(R.id.tv_duration);
        seekBar = (PointSeekBar) findViewById(R.id.seekbar_progress);
        seekBar.setOnSeekBarChangeListener(this);
        // The seek bar works on a 0 to 100 scale; updatePlayState moves it to 100 for state 2.
        seekBar.setProgress(0);
        seekBar.setMax(100);
        progressBar = (ProgressBar) findViewById(R.id.pb_video_progress);
        progressBar.setProgress(0);
        fullscreenButton = (ImageView) findViewById(R.id.iv_fullscreen);
        fullscreenButton.setOnClickListener(this);
        gestureLayout = (VolumeBrightnessProgressLayout) findViewById(R.id.gesture_progress);
        videoProgressLayout = (VideoProgressLayout) findViewById(R.id.video_progress_layout);
        errorBackLayout = (LinearLayout) findViewById(R.id.ll_error_back);
        errorBackButton = (ImageView) findViewById(R.id.iv_error_back);
        errorBackButton.setOnClickListener(this);
        nextVideoTipView = (TextView) findViewById(R.id.tv_next_video_tip);
    }

    @Override
    void showTop() {
        topLayout.setVisibility(VISIBLE);
    }

    /**
     * Only stores the flag and returns this for chaining; the back button changes visibility at
     * the next showControls call.
     */
    public VodControllerSmall setBackButtonVisible(boolean visible) {
        this.backButtonVisible = visible;
        return this;
    }

    public VodControllerSmall setFullscreenEnabled(boolean enable) {
        fullscreenEnabled = enable;
        return this;
    }


    @Override
    void showControls() {
        // Showing the overlay hides the thin progressBar; hideControls brings it back only when
        // bottomProgressEnabled is set.
        backButton.setVisibility(backButtonVisible ? VISIBLE : GONE);
        topLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(VISIBLE);
        fullscreenButton.setVisibility(fullscreenEnabled ? VISIBLE : GONE);
        pauseButton.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
    }

    @Override
    void hideControls() {
        topLayout.setVisibility(GONE);
        errorBackLayout.setVisibility(GONE);
        bottomLayout.setVisibility(GONE);
        pauseButton.setVisibility(GONE);
        if (bottomProgressEnabled) {
            progressBar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The normal back button and the error-state back button share one action.
        if (id == R.id.iv_back || id == R.id.iv_error_back) {
            onBackClick();
        } else if (id == R.id.iv_pause) {
            togglePlay();
        } else if (id == R.id.iv_fullscreen) {
            onFullscreenClick();
        } else if (id == R.id.layout_replay) {
            // After replay or retry the overlay is hidden right away.
            replay();
            hideControls();
        } else if (id == R.id.tv_tip_fail) {
            retry();
            hideControls();
        }
    }

    private void onReplay(){
        playerCallback.replay();
    }

    private void onBackClick() {
        playerCallback.onBackPressed(1);
    }

    private void onFullscreenClick() {
        playerCallback.requestPlayMode(2);
    }

    public void setPauseSelected(boolean selected) {
        if (selected) {
            pauseButton.setSelected(true);
        } else {
            pauseButton.setSelected(false);
        }
    }

    public void makeTopBarVisible() {
        topLayout.setVisibility(VISIBLE);
    }

    @Override
    public void updateTitle(String msg) {
        super.updateTitle(msg);
    }

    @Override
    public void updatePlayState(int state) {
        // The base class handles the state first; this override only changes the duration label
        // and, for state 2, fills the seek bar to its maximum of 100, while any other state leaves
        // both untouched.
        super.updatePlayState(state);
        switch (state) {
            case 1:
                durationView.setVisibility(VISIBLE);
                break;
            case 2:
                durationView.setVisibility(GONE);
                seekBar.setProgress(100);
                break;
            case 3:
                durationView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when backButton is null, and an exception thrown while setting the image is
     * caught and dropped, leaving the previous icon in place.
     */
    public void setBackupIcon(int resId) {
        if (backButton != null) {
            try {
                backButton.setImageResource(resId);
            } catch (Exception e) {
            }
        }
    }

}
