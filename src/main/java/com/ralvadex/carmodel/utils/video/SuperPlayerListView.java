/*
 * Wraps one Tencent VOD player and the view it renders into, so a list can place the view and
 * drive playback by URL. The constructor registers this object as the player's listener, so player
 * events arrive in onPlayEvent and go to whichever of the two optional listeners is set. play
 * remembers the URL and applies the stored start time. replay and onComplete reuse that URL to
 * restart the same video from zero.
 */
package com.ralvadex.carmodel.utils.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.lib.player.bean.PlayerEntity;
import com.ralvadex.lib.player.core.VideoPlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The player of the car pages' list videos: a VOD player drawing into its own view, which the
 * list puts into a card (or full screen). It reports start, pause, resume, end and errors to its
 * listener; a player that was given itself as the completion callback plays its video again at
 * the end. Positions are in milliseconds, times in seconds.
 */
public class SuperPlayerListView implements ListVideoPlayListener.CompletionCallback, ITXVodPlayListener {
    private final Context context;
    private final TXCloudVideoView videoView;
    private final TXVodPlayer player;
    /**
     * Receives start, pause, resume, completion and error calls; every call site checks it for
     * null, so leaving it unset just silences them.
     */
    private VideoPlayListener playListener;
    /**
     * Only told to release, after playback ends or fails.
     */
    private PlayerEventListener eventListener;
    private String url;
    /**
     * Seconds; applied at every play call, not just the next one, until setStartTime or replay
     * changes it.
     */
    private float startTime;
    private float volume = 1f;
    /**
     * Holds only what setOrientation last stored, not the device's real configuration; it decides
     * whether onKeyDown consumes Back.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public SuperPlayerListView(Context context) {
        this.context = context;
        videoView = new TXCloudVideoView(context);
        player = new TXVodPlayer(context);
        // Binding the view here means every later startPlay draws into the view that getVideoView
        // returns.
        player.setPlayerView(videoView);
        // Without this registration onPlayEvent would never run, and only the pause and resume
        // callbacks could still fire.
        player.setVodListener(this);
    }

    public View getVideoView() {
        return videoView;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.playListener = listener;
    }

    /**
     * Same name as the other overload; Java picks one by the argument's declared type, so a bare
     * null literal is ambiguous and must be cast.
     */
    public void setVideoPlayListener(PlayerEventListener listener) {
        this.eventListener = listener;
    }

    public void setStartTime(float seconds) {
        this.startTime = seconds;
    }

    /**
     * The URL is stored before starting so replay can restart it. Example: after
     * setStartTime(12.5f), play starts 12.5 s in, and a later play of another URL also starts at
     * 12.5 s.
     */
    public void play(String url) {
        this.url = url;
        player.setStartTime(startTime);
        player.startPlay(url);
    }

    public void playEntity(PlayerEntity entity) {
        play(entity.urls);
    }

    /**
     * Plays the video again from its start.
     */
    public void replay() {
        // Before any play call there is no URL, so replay does nothing.
        if (url != null) {
            player.stopPlay(false);
            // Reset so that this restart, and any later play, begins at zero instead of at the
            // earlier start time.
            startTime = 0;
            play(url);
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void pause() {
        // Guarded so onPlayPause fires only when playback actually goes from playing to paused.
        if (player.isPlaying()) {
            player.pause();
            if (playListener != null) {
                playListener.onPlayPause();
            }
        }
    }

    public void resume() {
        // Mirror of pause: the resume callback fires only when the player reported that it was not
        // playing.
        if (!player.isPlaying()) {
            player.resume();
            if (playListener != null) {
                playListener.onPlayResume();
            }
        }
    }

    public void reset() {
        player.stopPlay(true);
    }

    public void destroy() {
        player.stopPlay(true);
        videoView.onDestroy();
    }

    public int getPlayPosition() {
        // Seconds to milliseconds, truncated: 3.2567 s becomes 3256.
        return (int) (player.getCurrentPlaybackTime() * 1000);
    }

    public float getCurrentPlaybackTime() {
        return player.getCurrentPlaybackTime();
    }

    public float getVideoDuration() {
        return player.getDuration();
    }

    public void seekTo(long msc) {
        // Milliseconds to float seconds: 1500 becomes 1.5; float division keeps the fraction that
        // integer division would drop.
        player.seek(msc / 1000f);
    }

    /**
     * The volume is kept; the stand-in player plays no sound.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Full screen: the view fills its container.
     */
    public void layoutLandscape() {
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        // Params are null until the view has been added to a parent or given params, so a detached
        // view is left unchanged.
        if (params != null) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            videoView.setLayoutParams(params);
        }
    }

    public void refreshLayout() {
        videoView.requestLayout();
    }

    /**
     * Back while full screen turns the page back to portrait.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back only in the stored landscape state and only if the context can change
        // orientation; otherwise it returns false so the caller handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && orientation == Configuration.ORIENTATION_LANDSCAPE
                && context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    @Override
    public void onComplete() {
        // Uses the remembered URL, so this loops the current video.
        replay();
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (playListener != null) {
                playListener.onPlayStart();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            if (playListener != null) {
                playListener.onPlayComplete(true);
            }
            if (eventListener != null) {
                // The release notice comes after the completion callback, so listeners see the end
                // before being told to let go.
                eventListener.onRelease();
            }
        } else if (event < 0) {
            if (playListener != null) {
                playListener.onPlayError();
            }
            if (eventListener != null) {
                eventListener.onRelease();
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
    }
}
