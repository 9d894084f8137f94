// Stand-in for the Tencent live/VOD player SDK (com.tencent.rtmp, not served). Receiving and decoding a
// live stream is the device's work: this player keeps the play state and reports the first frame and
// play begin to its listener on the main thread after startPlay.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXLivePlayConfig config;
    private TXCloudVideoView view;
    private String url;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /**
     * The play type is ignored, so any non-empty URL returns 0 and reports the first frame and
     * play begin, while the SDK rejects a play type or URL it cannot use.
     */
    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        playing = true;
        post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) {
            playing = true;
        }
    }

    /**
     * clearLastFrame is ignored here.
     */
    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void post(final int event) {
        final String playing = url;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && playing.equals(url)) {
                    Bundle param = new Bundle();
                    param.putString(TXLiveConstants.EVT_DESCRIPTION, String.valueOf(event));
                    listener.onPlayEvent(event, param);
                }
            }
        });
    }
}
