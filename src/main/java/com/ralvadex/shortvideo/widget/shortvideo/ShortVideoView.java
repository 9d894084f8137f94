/*
 * Binds one VideoData to its views and drives a TXVodPlayer for it. bindData first releases any
 * earlier playback, then fills the texts and images and shows the cover. play creates the player
 * on first use and starts it from the video URL, while pause, continuePlay and release move
 * between states through the shared started flag. While playback runs, a ProgressTimer calls
 * onProgress, which pushes position and duration in milliseconds to the seek bar, and dragging the
 * bar seeks the player back; detaching from the window releases playback.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.fragment.ShortVideoDetailFragment;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One video of the detail page: its cover, title, author and counts, and its player, which starts
 * when the page settles on it. A tap pauses or goes on playing.
 */
public class ShortVideoView extends FrameLayout implements ProgressTimer.ProgressListener, View.OnClickListener {
    private TXCloudVideoView videoView;
    private ImageView coverView;
    private ImageView playView;
    private TextView descView;
    private TextView nameView;
    private ImageView avatarView;
    private TextView praiseView;
    private TextView commentView;
    private ShortVideoProgressSeekBarView progressView;

    private TXVodPlayer player;
    private final ProgressTimer timer = new ProgressTimer();
    private VideoData videoData;
    private int position;
    private boolean started;

    public ShortVideoView(Context context) {
        this(context, null);
    }

    public ShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.shortvideo_view_controller, this);
        videoView = findViewById(R.id.ijk_video_view);
        coverView = findViewById(R.id.iv_cover);
        playView = findViewById(R.id.iv_play);
        descView = findViewById(R.id.tv_desc);
        nameView = findViewById(R.id.tv_name);
        avatarView = findViewById(R.id.iv_avatar);
        praiseView = findViewById(R.id.tv_praise);
        commentView = findViewById(R.id.tv_comment);
        progressView = findViewById(R.id.seekbar_progress);
        progressView.setListener(new ShortVideoProgressSeekBarView.SeekListener() {
            @Override
            public void onStartDrag() {
            }

            @Override
            public void onSeekTo(int progress) {
                // The bar works in milliseconds and seek takes seconds, so a drag to 2500 seeks to
                // 2.5.
                if (player != null) {
                    player.seek(progress / 1000f);
                }
            }

            @Override
            public void onStopDrag() {
            }
        });
        // The view itself receives the timer's ticks, through onProgress.
        timer.setProgressListener(this);
        // A tap anywhere on the view toggles playback through onClick.
        setOnClickListener(this);
    }

    /**
     * Shows the video; a video bound before stops playing.
     */
    public void bindData(VideoData videoData, ShortVideoDetailFragment fragment, int position) {
        // Stops the timer and any running stream and clears started, so a view bound again never
        // keeps playing its previous video.
        release();
        this.videoData = videoData;
        this.position = position;
        descView.setText(videoData.getTitle());
        nameView.setText(videoData.getUserName());
        praiseView.setText(ResourceUtils.formatCount(videoData.getPraiseNumber()));
        commentView.setText(ResourceUtils.formatCount(videoData.getCommentNumber()));
        ImageLoaderFacade.load(videoData.getUserImage()).circle(true).into(avatarView);
        // The cover stays visible until play manages to start the stream.
        coverView.setVisibility(VISIBLE);
        ImageLoaderFacade.load(videoData.getImageUrl()).into(coverView);
        playView.setVisibility(GONE);
    }

    public VideoData getVideoData() {
        return videoData;
    }

    public int getPosition() {
        return position;
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Plays the video from its start.
     */
    public void play() {
        if (videoData == null) {
            return;
        }
        // The player is created once and reused for later videos bound to this view; release stops
        // it but keeps the instance.
        if (player == null) {
            player = new TXVodPlayer(getContext());
            player.setPlayerView(videoView);
        }
        // A result of 0 counts as started; any other code leaves started false and the cover
        // shown, so the next continuePlay calls play again.
        started = player.startPlay(videoData.getVideoUrl()) == 0;
        coverView.setVisibility(started ? GONE : VISIBLE);
        playView.setVisibility(GONE);
        timer.start();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
        timer.stop();
        playView.setVisibility(VISIBLE);
    }

    /**
     * Goes on playing where it was paused, or starts playing.
     */
    public void continuePlay() {
        // When started is false (never played, a failed start, or after release), this restarts
        // from the beginning instead of resuming.
        if (!started) {
            play();
            return;
        }
        // started only becomes true after play has created the player, so player is not null here.
        player.resume();
        playView.setVisibility(GONE);
        timer.start();
    }

    public void release() {
        timer.stop();
        if (player != null) {
            player.stopPlay(true);
        }
        // Clearing started makes the next continuePlay start the video from its beginning.
        started = false;
    }

    @Override
    public void onClick(View v) {
        // isPlaying is false while no player exists, so the first tap goes to continuePlay and
        // starts the video.
        if (isPlaying()) {
            pause();
        } else {
            continuePlay();
        }
    }

    @Override
    public void onProgress() {
        if (player != null) {
            // Both times come in seconds and are scaled to whole milliseconds, e.g. 12.5 s becomes
            // 12500, the same unit onSeekTo reads back.
            progressView.setMaxAndProgress((int) (player.getCurrentPlaybackTime() * 1000), (int) (player.getDuration() * 1000));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops the timer and the stream, so a view taken off screen does not
        // keep playing.
        release();
    }
}
