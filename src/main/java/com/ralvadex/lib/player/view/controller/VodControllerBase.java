package com.ralvadex.lib.player.view.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralvadex.lib.player.view.BaseNextPlayView;
import com.ralvadex.lib.player.view.PointSeekBar;
import com.ralvadex.lib.player.view.VideoProgressLayout;
import com.ralvadex.lib.player.view.VolumeBrightnessProgressLayout;

import java.util.Locale;

/**
 * Base of the player's control overlays. A subclass inflates its layout and binds the views
 * below; this class shows the play state on them, turns seek bar moves into seeks and hands the
 * buttons on to the player through its PlayerCallback.
 */
public abstract class VodControllerBase extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int PLAYSTATE_PLAYING = 1;
    public static final int PLAYSTATE_END = 2;
    public static final int PLAYSTATE_LOADING = 3;
    public static final int PLAYSTATE_FAILED = 4;

    protected LayoutInflater layoutInflater;
    protected PlayerCallback playerCallback;
    protected boolean backButtonVisible = true;
    protected boolean bottomProgressEnabled = true;

    protected ImageView backButton;
    protected TextView titleView;
    protected RelativeLayout replayLayout;
    protected BaseNextPlayView nextPlayView;
    protected RelativeLayout loadingLayout;
    protected TextView failTipView;
    protected TextView currentTimeView;
    protected TextView durationView;
    protected PointSeekBar seekBar;
    protected ProgressBar progressBar;
    protected VolumeBrightnessProgressLayout gestureLayout;
    protected VideoProgressLayout videoProgressLayout;
    protected LinearLayout errorBackLayout;
    protected ImageView errorBackButton;
    protected TextView nextVideoTipView;

    public VodControllerBase(Context context) {
        this(context, null);
    }

    public VodControllerBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControllerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutInflater = LayoutInflater.from(context);
    }

    public void setPlayerCallback(PlayerCallback playerCallback) {
        this.playerCallback = playerCallback;
    }

    abstract void showTop();

    abstract void showControls();

    abstract void hideControls();

    /**
     * Pauses a playing video and resumes a paused one.
     */
    public void togglePlay() {
        if (playerCallback.isPlaying()) {
            playerCallback.pause();
        } else {
            playerCallback.resume();
        }
    }

    /**
     * Plays the finished video again from the start.
     */
    public void replay() {
        replayLayout.setVisibility(GONE);
        playerCallback.replay();
    }

    /**
     * Loads the video again after it failed.
     */
    public void retry() {
        failTipView.setVisibility(GONE);
        loadingLayout.setVisibility(VISIBLE);
        playerCallback.replay();
    }

    public void updateTitle(String msg) {
        if (titleView != null) {
            titleView.setText(msg);
        }
    }

    /**
     * Shows the loading, failure and replay tips for the state (one of the PLAYSTATE values).
     */
    public void updatePlayState(int state) {
        loadingLayout.setVisibility(state == PLAYSTATE_LOADING ? VISIBLE : GONE);
        failTipView.setVisibility(state == PLAYSTATE_FAILED ? VISIBLE : GONE);
        replayLayout.setVisibility(state == PLAYSTATE_END ? VISIBLE : GONE);
        if (state == PLAYSTATE_END) {
            progressBar.setProgress(progressBar.getMax());
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        progressBar.setProgress(progress);
        if (fromUser && playerCallback != null) {
            currentTimeView.setText(formatTime(playerCallback.getDuration() * progress / bar.getMax()));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    /**
     * Seeks to the point where the thumb was let go, the seek bar's range standing for the whole
     * video.
     */
    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        playerCallback.seekTo(playerCallback.getDuration() * bar.getProgress() / bar.getMax());
    }

    /**
     * Seconds as m:ss, or h:mm:ss from an hour on.
     */
    static String formatTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    /**
     * What the controller asks of the player it controls; times are in seconds.
     */
    public interface PlayerCallback {
        void replay();

        void onBackPressed(int playMode);

        void requestPlayMode(int playMode);

        boolean isPlaying();

        void pause();

        void resume();

        int getDuration();

        void seekTo(int seconds);
    }
}
