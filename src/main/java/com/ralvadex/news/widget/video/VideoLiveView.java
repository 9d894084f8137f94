/*
 * Plays a live stream by URL inside an inflated layout that holds an IjkVideoView, a
 * CustomMediaController, a pause overlay and a loading spinner. It reports missing network,
 * errors, completion and prepare events to an optional VideoEventListener. The controller calls
 * back in through LivePlayerCallback for pause, resume, seek, chat and login, while this view
 * registers itself as the player's info, error, completion and prepared listener. Shared flags
 * link these paths: buffering and autoRetry decide whether an error schedules a replay, and
 * portrait drives the layout size and the forced return to portrait. release nulls videoView,
 * which turns most later calls into no-ops.
 */
package com.ralvadex.news.widget.video;

import presenter2.Consumer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ralvadex.lib.player.core.IjkVideoView;
import com.ralvadex.lib.player.core.VideoEventListener;
import com.ralvadex.libcommon.tools.LogUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.live.CustomMediaController;
import com.ralvadex.news.widget.live.LivePlayerCallback;
import com.tencent.ijk.media.player.IMediaPlayer;

import io.reactivex.Observable;

public class VideoLiveView extends RelativeLayout implements LivePlayerCallback, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener {
    public static final String LOCAL_VIDEO_TAG = "dev_local_video";
    public static final int RETRY_DELAY_MS = 1000;
    public static final String TAG = "VideoPlayView";
    /**
     * Set from playVideoAutoRetry's second argument and cleared when buffering starts. onError
     * replays the stream only while it is true.
     */
    private boolean autoRetry;
    /**
     * True from info code 701 until 702; an error raised while it is true is never retried.
     */
    private boolean buffering;
    private Context context;
    /**
     * Zero for width or height means match the parent in portrait; see updateLayoutParams.
     */
    private int height;
    private Handler handler;
    private IMediaPlayer.OnInfoListener infoListener;
    /**
     * Returned by isPaused. It is set only by pauseVideo(true) and cleared only by
     * resumeVideo(true), so pauses and resumes called with false leave it unchanged.
     */
    private boolean latest;
    private ProgressBar loadingProgress;
    private CustomMediaController mediaController;
    /**
     * Frame captured at pause time; pauseImage shows it until the next resume.
     */
    private Bitmap pauseBitmap;
    private ImageView pauseImage;
    private boolean portrait;
    private int width;
    private IjkVideoView videoView;
    private VideoEventListener videoEventListener;
    /**
     * Saved by the play methods so a retry replays the same stream.
     */
    private String videoUrl;

    public VideoLiveView(Context paramContext) {
        super(paramContext);
        this.portrait = true;
        // Created before init, because updateLayoutParams and release post to it and clear it; a
        // no-argument Handler binds to the constructing thread's looper.
        this.handler = new Handler();
        init(paramContext);
    }

    public VideoLiveView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        this.portrait = true;
        this.handler = new Handler();
        init(paramContext);
    }

    public VideoLiveView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.portrait = true;
        this.handler = new Handler();
        init(paramContext);
    }

    /**
     * Order matters here: initViews must find the controller and the video view before
     * initListeners registers callbacks on them.
     */
    private void init(Context paramContext) {
        this.context = paramContext;
        preInit();
        initViews();
        initListeners();
    }

    /**
     * Queues the resize on the handler instead of applying it inline. In portrait, the stored size
     * is used and zero falls back to -1 (match parent): setSize(0, 600) gives full width and a
     * height of 600. In landscape, both sides become match parent.
     */
    private void updateLayoutParams() {
        if (this.videoView != null) {
            this.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    int i = -1;
                    if (VideoLiveView.this.portrait) {
                        ViewGroup.LayoutParams layoutParams = VideoLiveView.this.getLayoutParams();
                        layoutParams.width = VideoLiveView.this.width != 0 ? VideoLiveView.this.width : -1;
                        if (VideoLiveView.this.height != 0) {
                            i = VideoLiveView.this.height;
                        }
                        layoutParams.height = i;
                        VideoLiveView.this.setLayoutParams(layoutParams);
                        VideoLiveView.this.requestLayout();
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams2 = VideoLiveView.this.getLayoutParams();
                    layoutParams2.height = -1;
                    layoutParams2.width = -1;
                    VideoLiveView.this.setLayoutParams(layoutParams2);
                }
            });
        }
    }

    @SuppressLint("WrongViewCast")
    private void initViews() {
        // attachToRoot is true, so the layout's children are added directly to this
        // RelativeLayout, and the findViewById calls below search them.
        LayoutInflater.from(this.context).inflate(R.layout.news_view_video_item, this, true);
        this.pauseImage = (ImageView) findViewById(R.id.pause_image);
        this.loadingProgress = (ProgressBar) findViewById(R.id.loading);
        this.videoView = (IjkVideoView) findViewById(R.id.main_video);
        this.mediaController = (CustomMediaController) findViewById(R.id.media_contoller);
        this.videoView.setMediaController(this.mediaController);
    }

    public void setStyle(int style) {
        this.mediaController.setStyle(style);
    }

    public void setDefaultStyle() {
        this.mediaController.setStyle(2);
    }

    /**
     * Only stores the values; they take effect the next time a configuration change runs
     * updateLayoutParams.
     */
    public void setSize(int paramInt1, int paramInt2) {
        this.width = paramInt1;
        this.height = paramInt2;
    }

    public void setHeaderInfoVisible(boolean visible) {
        this.mediaController.setHeaderInfoVisible(visible);
    }

    private void initListeners() {
        // Makes this view the controller's callback target, so controller actions reach
        // pauseVideo, resumeVideo, seekTo, onComplete and the chat methods.
        this.mediaController.setIKJContronleronClickListener(this);
        this.videoView.setOnInfoListener(this);
        this.videoView.setOnErrorListener(this);
        this.videoView.setOnCompletionListener(this);
        this.videoView.setOnPreparedListener(this);
    }

    public boolean hasVideoView() {
        return this.videoView != null;
    }

    /**
     * Without a connection, the URL is not stored; the listener gets onError and a toast is shown.
     * Otherwise the URL is saved before startPlayback reads it.
     */
    public void playVideo(String url) {
        if (this.videoView == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            if (this.videoEventListener != null) {
                this.videoEventListener.onError();
            }
            ToastUtils.show(ResourceUtils.getString(R.string.news_comm_loading_failed));
            return;
        }
        this.videoUrl = url;
        startPlayback();
    }

    public void hideLoading() {
        this.loadingProgress.setVisibility(View.GONE);
    }

    public void playVideoAutoRetry(String url, boolean latest) {
        // The retry flag is recorded before any check, so it keeps its new value even when
        // playback does not start.
        this.autoRetry = latest;
        if (this.videoView == null) {
            return;
        }
        if (!NetworkUtils.isConnected()) {
            if (this.videoEventListener != null) {
                this.videoEventListener.onError();
            }
            ToastUtils.show(ResourceUtils.getString(R.string.news_comm_loading_failed));
            return;
        }
        this.videoUrl = url;
        startPlayback();
    }

    private void startPlayback() {
        // A null or empty URL reports onError and does not touch the player.
        if (TextUtils.isEmpty(this.videoUrl)) {
            if (this.videoEventListener != null) {
                this.videoEventListener.onError();
                return;
            }
            return;
        }
        Uri parse = Uri.parse(this.videoUrl);
        // A new URI is set only when nothing is playing. Calling this while playing keeps the
        // current stream and just refreshes the controller's playing state.
        if (!this.videoView.isPlaying()) {
            this.videoView.setVideoURI(parse);
            this.videoView.start();
        }
        this.mediaController.showPlayingState();
    }

    @Override // com.ralvadex.news.widget.live.LivePlayerCallback
    public void pauseVideo(boolean paramBoolean) {
        if (this.videoView != null) {
            if (paramBoolean) {
                this.latest = true;
            }
            // The current frame is captured before pausing, so the overlay shows the last picture.
            // A null bitmap leaves the overlay hidden.
            this.pauseBitmap = this.videoView.getBitmap();
            if (this.pauseBitmap != null) {
                this.pauseImage.setImageBitmap(this.pauseBitmap);
                this.pauseImage.setVisibility(View.VISIBLE);
            }
            this.videoView.pause();
        }
    }

    @Override // com.ralvadex.news.widget.live.LivePlayerCallback
    public void resumeVideo(boolean paramBoolean) {
        if (this.videoView != null) {
            if (paramBoolean) {
                this.latest = false;
            }
            // The overlay is hidden and the captured frame dropped before playback restarts.
            this.pauseImage.setVisibility(View.INVISIBLE);
            if (this.pauseBitmap != null) {
                this.pauseBitmap = null;
            }
            this.videoView.start();
        }
    }

    @Override // com.ralvadex.news.widget.live.LivePlayerCallback
    public void seekTo(int paramInt) {
        if (this.videoView != null) {
            this.videoView.seekTo(paramInt);
        }
    }

    @Override // com.ralvadex.news.widget.live.LivePlayerCallback
    public void onComplete() {
        // A logged-out user is sent to login, and the controller's onLoggedIn runs only when a
        // result arrives. Login errors are swallowed, and a null observable does nothing. A
        // logged-in user gets onLoggedIn straight away. The cast requires this view to have been
        // created with an Activity context.
        if (!UserSession.getInstance().isLogin()) {
            Observable<Intent> result = NewsNavigator.requestLoginResult((Activity) this.context);
            if (result != null) {
                result.subscribe(new Consumer() {
                    @Override // presenter2.Consumer
                    public void accept(Object obj) throws Exception {
                        onLoginResult((Intent) obj);
                    }

                    public void onLoginResult(Intent intent) throws Exception {
                        VideoLiveView.this.mediaController.onLoggedIn();
                    }
                }, new Consumer() {
                    @Override // presenter2.Consumer
                    public void accept(Object obj) throws Exception {
                        onLoginError((Throwable) obj);
                    }

                    public void onLoginError(Throwable error) throws Exception {
                    }
                });
                return;
            }
            return;
        }
        this.mediaController.onLoggedIn();
    }

    @Override // com.ralvadex.news.widget.live.LivePlayerCallback
    public void sendMessage(String s) {
        // Chat text is forwarded only when the host is a WatchLiveActivity; with any other host it
        // is dropped.
        if (getContext() instanceof WatchLiveActivity) {
            ((WatchLiveActivity) getContext()).sendChatMessage(s);
        }
    }

    @Override // com.ralvadex.news.widget.live.LivePlayerCallback
    public void onPlayingChanged(boolean paramBoolean) {
        // The playing state controls chat visibility only inside a WatchLiveActivity.
        if (getContext() instanceof WatchLiveActivity) {
            ((WatchLiveActivity) getContext()).setChatVisible(paramBoolean);
        }
    }

    public void pauseIfPossible() {
        // Pauses only when the player reports it can. The request goes through the controller with
        // false, so latest is not set by this path.
        if (this.videoView != null && this.videoView.canPause()) {
            this.mediaController.pause(false);
        }
    }

    public void resumePlayback() {
        if (this.videoView != null) {
            this.mediaController.resume(false);
        }
    }

    public void release() {
        if (this.videoView != null) {
            // Clears pending layout updates queued on handler, frees the player and nulls
            // videoView. Guarded methods then do nothing, and the position and duration getters
            // return -1.
            this.handler.removeCallbacksAndMessages(null);
            this.videoView.release(true);
            this.videoView = null;
        }
    }

    public void startVideo() {
        if (this.videoView != null) {
            this.videoView.startVideo();
        }
    }

    public boolean isPlaying() {
        if (this.videoView == null) {
            return false;
        }
        return this.videoView.isPlaying();
    }

    public boolean isPaused() {
        return this.latest;
    }

    public int getCurrentPosition() {
        if (this.videoView == null) {
            // -1 after release, so callers can tell that state apart from position 0.
            return -1;
        }
        return this.videoView.getCurrentPosition();
    }

    public int getDuration() {
        if (this.videoView == null) {
            return -1;
        }
        return this.videoView.getDuration();
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; either ends the touch for the
        // controller. Returning true consumes every event, so this view receives the whole gesture
        // through to its end.
        switch (event.getAction()) {
            case 1:
            case 3:
                this.mediaController.onTouchUp();
                break;
        }
        return true;
    }

    public void setVideoEventListener(VideoEventListener listener) {
        this.videoEventListener = listener;
    }

    public void setTitle(String title) {
        this.mediaController.setTitle(title);
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override // com.tencent.ijk.media.player.IMediaPlayer.OnInfoListener
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // The external listener sees every code first. Its return value is ignored, and this
        // method always returns false.
        if (this.infoListener != null) {
            this.infoListener.onInfo(mp, what, extra);
        }
        switch (what) {
            // Code 701 starts buffering and also cancels auto retry, so any later error is
            // reported instead of replayed.
            case 701:
                LogUtils.log(LOCAL_VIDEO_TAG, "开始缓冲");
                this.buffering = true;
                this.autoRetry = false;
                this.loadingProgress.setVisibility(View.VISIBLE);
                this.mediaController.onBufferingStart();
                break;
            // Buffering end clears the buffering flag and hides the spinner. The remaining handled
            // codes only hide the spinner.
            case 702:
                LogUtils.log(LOCAL_VIDEO_TAG, "缓冲结束,开始播放");
                this.buffering = false;
                this.loadingProgress.setVisibility(View.GONE);
                break;
            case 10002:
                this.loadingProgress.setVisibility(View.GONE);
                break;
            case 3:
                this.loadingProgress.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    private void preInit() {
    }

    @Override // com.tencent.ijk.media.player.IMediaPlayer.OnErrorListener
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // A retry happens only when autoRetry is set, the network is up and no buffering is in
        // progress. It posts playVideo with the saved URL after 1000 ms, and playVideo checks the
        // network again. Otherwise the listener gets onError, and a landscape screen is forced
        // back to portrait (SCREEN_ORIENTATION_PORTRAIT, 1). Both branches return true, marking
        // the error as handled.
        if (this.autoRetry && NetworkUtils.isConnected() && !this.buffering) {
            postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    VideoLiveView.this.playVideo(VideoLiveView.this.videoUrl);
                }
            }, 1000L);
            return true;
        }
        if (this.videoEventListener != null) {
            this.videoEventListener.onError();
        }
        if (!this.portrait) {
            ((Activity) getContext()).setRequestedOrientation(1);
        }
        return true;
    }

    @Override // com.tencent.ijk.media.player.IMediaPlayer.OnCompletionListener
    public void onCompletion(IMediaPlayer mp) {
        // The listener always receives false here. As in onError, a landscape screen is forced
        // back to portrait when playback ends.
        if (this.videoEventListener != null) {
            this.videoEventListener.onCompletion(false);
        }
        if (!this.portrait) {
            ((Activity) getContext()).setRequestedOrientation(1);
        }
    }

    @Override // com.tencent.ijk.media.player.IMediaPlayer.OnPreparedListener
    public void onPrepared(IMediaPlayer mp) {
        if (this.videoEventListener != null) {
            this.videoEventListener.onPrepared();
        }
    }

    @Override // android.view.View
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation 1 is ORIENTATION_PORTRAIT; any other value, including undefined, counts as
        // landscape for updateLayoutParams.
        this.portrait = newConfig.orientation == 1;
        updateLayoutParams();
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void hideController() {
        this.mediaController.hide();
    }

    public boolean getBarrageVisible() {
        // False when no controller was found, so callers need no null check.
        return this.mediaController != null ? this.mediaController.getBarrageVisible() : false;
    }
}
