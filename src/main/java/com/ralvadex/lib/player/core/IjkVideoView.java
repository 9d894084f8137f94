package com.ralvadex.lib.player.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.tencent.ijk.media.player.IMediaPlayer;

/**
 * The live player's picture, played by the platform's VideoView: it plays a URI and tells its
 * listeners of preparing, info, completion and errors, with itself as the player.
 */
public class IjkVideoView extends FrameLayout implements IMediaPlayer {

    private final VideoView videoView;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The controls sit beside the player in the page's layout and their host drives them, so the
     * player keeps nothing of them.
     */
    public void setMediaController(FrameLayout mediaController) {
    }

    public void setOnPreparedListener(final OnPreparedListener listener) {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(IjkVideoView.this);
            }
        });
    }

    public void setOnCompletionListener(final OnCompletionListener listener) {
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(IjkVideoView.this);
            }
        });
    }

    public void setOnErrorListener(final OnErrorListener listener) {
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(IjkVideoView.this, what, extra);
            }
        });
    }

    public void setOnInfoListener(final OnInfoListener listener) {
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return listener.onInfo(IjkVideoView.this, what, extra);
            }
        });
    }

    public void setVideoURI(Uri uri) {
        videoView.setVideoURI(uri);
    }

    public void start() {
        videoView.start();
    }

    public void startVideo() {
        videoView.start();
    }

    public void pause() {
        videoView.pause();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean canPause() {
        return videoView.canPause();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public int getDuration() {
        return videoView.getDuration();
    }

    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    /**
     * The platform player draws straight to the screen, so no frame of it can be copied.
     */
    public Bitmap getBitmap() {
        return null;
    }

    /**
     * Stops the playback and lets go of the player; clearTarget is the platform's to decide.
     */
    public void release(boolean clearTarget) {
        videoView.stopPlayback();
    }
}
