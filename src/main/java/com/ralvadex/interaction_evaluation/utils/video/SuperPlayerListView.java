/*
 * Wraps one VOD player and the view it draws into, forwarding control calls and turning the
 * player's events into calls on two optional listeners. Positions and seeks are given in
 * milliseconds and converted to the player's seconds. Full screen is done by changing the host
 * activity's requested orientation. setStartTime must come before playUrl to take effect, and
 * release also destroys the view.
 */
package com.ralvadex.interaction_evaluation.utils.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.ralvadex.lib.player.bean.VideoSourceBean;
import com.ralvadex.lib.player.core.VideoPlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The player of a list's video card: a VOD player drawing into its own view, which the list puts
 * into the card (and full screen), reporting start, pause, resume, end and errors to its
 * listeners. Positions are in milliseconds, times in seconds.
 */
public class SuperPlayerListView implements ListVideoPlayListener.FinishCallback, ITXVodPlayListener {
    private final Context context;
    private final TXCloudVideoView videoView;
    private final TXVodPlayer player;
    private VideoPlayListener playListener;
    private VideoPlayCompleteListener completeListener;
    private float startTime;
    private float volume = 1f;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    public SuperPlayerListView(Context context) {
        this.context = context;
        videoView = new TXCloudVideoView(context);
        player = new TXVodPlayer(context);
        // From construction on, the player draws into its own view and reports its events to this
        // object.
        player.setPlayerView(videoView);
        player.setVodListener(this);
    }

    public View getVideoView() {
        return videoView;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        this.playListener = listener;
    }

    public void setVideoPlayListener(VideoPlayCompleteListener listener) {
        this.completeListener = listener;
    }

    /**
     * In seconds; read only when playUrl starts the next video.
     */
    public void setStartTime(float seconds) {
        this.startTime = seconds;
    }

    public void playUrl(String url) {
        player.setStartTime(startTime);
        player.startPlay(url);
    }

    public void playSource(VideoSourceBean source) {
        playUrl(source.url);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * Resumes without telling the play listener, unlike resume.
     */
    public void start() {
        player.resume();
    }

    /**
     * Acts and notifies only while playing, so repeated calls report one pause.
     */
    public void pause() {
        if (player.isPlaying()) {
            player.pause();
            if (playListener != null) {
                playListener.onPlayPause();
            }
        }
    }

    public void resume() {
        if (!player.isPlaying()) {
            player.resume();
            if (playListener != null) {
                playListener.onPlayResume();
            }
        }
    }

    /**
     * Stops playback but keeps the view, so another url can be played afterwards.
     */
    public void reset() {
        player.stopPlay(true);
    }

    public void release() {
        player.stopPlay(true);
        videoView.onDestroy();
    }

    public int getPlayPosition() {
        // Converts seconds to whole milliseconds, e.g. 12.3456 s gives 12345.
        return (int) (player.getCurrentPlaybackTime() * 1000);
    }

    public float getCurrentPlaybackTime() {
        return player.getCurrentPlaybackTime();
    }

    public float getVideoDuration() {
        return player.getDuration();
    }

    public void seekTo(long msc) {
        // Converts milliseconds to seconds, e.g. 12500 gives 12.5.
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

    public void enterFullScreen() {
        // Does nothing unless the context is an activity.
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public boolean isFullScreen() {
        return context instanceof Activity
                && ((Activity) context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public void exitFullScreen() {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Back while full screen leaves full screen.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Goes by the orientation given through setOrientation, not by the activity's requested
        // orientation that isFullScreen reads.
        if (keyCode == KeyEvent.KEYCODE_BACK && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            exitFullScreen();
            return true;
        }
        return false;
    }

    /**
     * A list card that plays once: at its end the list's player stops.
     */
    @Override
    public void onFinish() {
        ListVideoPlayManager.getInstance().stop();
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // Start and end events go to the listeners, any other negative event code is reported as
        // an error, and other codes are ignored.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (playListener != null) {
                playListener.onPlayStart();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // The end of a video goes to both listeners, the play listener first.
            if (playListener != null) {
                playListener.onPlayComplete(true);
            }
            if (completeListener != null) {
                completeListener.onPlayFinished();
            }
        } else if (event < 0 && playListener != null) {
            playListener.onPlayError();
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
    }
}
