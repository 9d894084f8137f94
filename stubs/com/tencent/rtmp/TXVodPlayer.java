// Stand-in for the Tencent live/VOD player SDK (com.tencent.rtmp, not served). Decoding video is the
// device's work: this player decodes nothing. It keeps the play state and the play position by the
// clock, and reports the SDK's events to its listener on the main thread: prepared after startPlay,
// the first frame and play begin on resume.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config;
    private TXCloudVideoView view;
    private String url;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean firstFrame;
    private float startTime;
    private float rate = 1f;
    private float position;
    private long resumedAt;

    public TXVodPlayer(Context context) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setSurface(Surface surface) {
    }

    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    /**
     * Starts the given url from the start time; returns 0, or -1 for an empty url.
     */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        playing = false;
        firstFrame = false;
        position = startTime;
        post(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) {
            resume();
        }
        return 0;
    }

    public void resume() {
        if (url == null || playing) {
            return;
        }
        playing = true;
        resumedAt = SystemClock.uptimeMillis();
        if (!firstFrame) {
            firstFrame = true;
            post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        }
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    public void pause() {
        if (playing) {
            position = getCurrentPlaybackTime();
            playing = false;
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        position = 0;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seek(float seconds) {
        position = Math.max(0, seconds);
        resumedAt = SystemClock.uptimeMillis();
    }

    public void setRate(float rate) {
        position = getCurrentPlaybackTime();
        resumedAt = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    /**
     * Seconds played: the position at the last pause or seek plus the time played since, at the
     * current rate.
     */
    public float getCurrentPlaybackTime() {
        if (!playing) {
            return position;
        }
        return position + (SystemClock.uptimeMillis() - resumedAt) * rate / 1000f;
    }

    /**
     * The media is not decoded, so its length is not known.
     */
    public float getDuration() {
        return 0;
    }

    public float getPlayableDuration() {
        return 0;
    }

    private void post(final int event) {
        final String playing = url;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && playing != null && playing.equals(url)) {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_DESCRIPTION, String.valueOf(event));
                    listener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }
}
