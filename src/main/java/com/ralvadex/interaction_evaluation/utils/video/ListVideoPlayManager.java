/*
 * Keeps one lazily created list-video player and records which list item owns it, as an index plus
 * a Position. It attaches the player's view into that item's container and can move it to the
 * activity root layout for full screen. The play variants share one pattern. A request for a
 * different owner stops the old player, records the new owner and calls again. That second pass
 * builds a SuperPlayerListView sized to the container and starts it. A repeat request for the same
 * owner only shows the view again, or calls releasePlayer if it is not playing. Scroll checks post
 * MSG_STOP or MSG_HIDE to a Handler, so teardown happens when the handler runs.
 */
package com.ralvadex.interaction_evaluation.utils.video;

import presenter2.ActivityLayoutUtil;
import presenter2.QualityListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.bean.VideoSourceBean;

import java.util.List;

/**
 * 列表播放方法
 */
public class ListVideoPlayManager {
    /**
     * An index equal to this makes play, playInternal, playResumeInternal and PlayStateListener
     * return before touching any state.
     */
    public static final int NO_POSITION = -1000;

    private static ListVideoPlayManager instance;

    public static final int MSG_IDLE = 1;

    /**
     * Handling it moves the video view out of the item container into fullScreenLayout at
     * MATCH_PARENT; MSG_RESTORE moves it back.
     */
    public static final int MSG_FULLSCREEN = 5;

    public static final int MSG_STOP = 4;

    public static final int MSG_RESTORE = 6;

    public static final int MSG_HIDE = 7;

    /**
     * Null means no player exists; public operations check it before delegating, and stop sets it
     * back to null.
     */
    private SuperPlayerListView superPlayer;

    /**
     * The width and height are captured when the player is created and reused by MSG_RESTORE when
     * the view goes back into its container.
     */
    private int containerWidth;

    private int containerHeight;

    private FrameLayout fullScreenLayout;

    private ViewGroup videoContainer;

    /**
     * -100 marks that no item owns the player; stop resets to it, so the next play for any other
     * index takes the owner-change branch.
     */
    private int playIndex = -100;

    /**
     * When true, playWithCallback and playLegacy return at once; PlayStateListener sets it back to
     * false on any state other than STATE_PLAYING.
     */
    private boolean playBlocked = false;

    /**
     * Consumed once by playResumeInternal, which hands it to the new player and zeroes it, so a
     * setStartTime value affects only the next player created on that path.
     */
    private float startTime;

    /**
     * Created with the no-argument Handler constructor while the singleton is constructed, so
     * messages run on the looper of the thread that first called getInstance.
     */
    private Handler messageHandler = new PlayMessageHandler();

    /**
     * Together with playIndex it identifies the owner; a change in either one counts as a new
     * owner.
     */
    private Position playPosition = Position.UNKNOW;

    private VideoType videoType;

    private QualityListener externalCallback;

    public static ListVideoPlayManager getInstance() {
        if (instance == null) {
            instance = new ListVideoPlayManager();
        }
        return instance;
    }

    private ListVideoPlayManager() {

    }

    /**
     * Returns the stored container, which reattachView replaces and stop sets to null.
     */
    public ViewGroup getVideoContainer() {
        if (superPlayer != null) {
            superPlayer.getVideoView();
        }
        return videoContainer;
    }

    public FrameLayout getFullScreenLayout() {
        return fullScreenLayout;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    /**
     * 如果当前播放器需要attach到另外的viewContainer上，可以调用此方法
     *
     * @param viewContainer attach到这个Layout上
     * @param index         这个View的索引，对应的播放器也必须在该索引上
     */
    public void reattachView(ViewGroup viewContainer, int index) {
        // The view moves only when index is the current owner, a view exists and the target does
        // not already hold it. It is removed from its old parent first because a View may have
        // only one parent. The cast requires that parent to exist and be a ViewGroup.
        if (playIndex == index && superPlayer != null
                && superPlayer.getVideoView() != null
                && viewContainer.indexOfChild(superPlayer.getVideoView()) == -1) {
            ((ViewGroup) superPlayer.getVideoView().getParent()).removeView(superPlayer.getVideoView());
            viewContainer.addView(superPlayer.getVideoView());
            //当attach到别的viewContainer上后，videoContainer一定要随之改变，以免在fullScreen的时候错误地attach回来
            videoContainer = viewContainer;
        }
    }

    public void dispatchKeyDown(int keyCode, KeyEvent keyEvent) {
        if (superPlayer != null) {
            superPlayer.onKeyDown(keyCode, keyEvent);
        }
    }

    /**
     * The play paths use this to choose between leaving a playing player alone and calling
     * releasePlayer.
     */
    public boolean isPlayerActive() {
        return superPlayer != null && superPlayer.getVideoView() != null && superPlayer.isPlaying();
    }

    /**
     * A paused player with a view still counts as not idle; only a missing player or view counts
     * as idle.
     */
    public boolean isPlayerIdle() {
        return !(superPlayer != null && superPlayer.getVideoView() != null);
    }

    /**
     * Undoes the INVISIBLE set by MSG_HIDE when the same owner asks to play again.
     */
    private void showVideoView() {
        if (superPlayer != null && superPlayer.getVideoView() != null) {
            superPlayer.getVideoView().setVisibility(View.VISIBLE);
        }
    }

    public void setFullScreenLayout(FrameLayout fullScreenLayout) {
        this.fullScreenLayout = fullScreenLayout;
    }

    public void setVideoContainer(ViewGroup videoContainer) {
        this.videoContainer = videoContainer;
    }

    /**
     * 开始播放，如果是原来的videoView则不用重新设置url
     */
    public void play(VideoType videoType, ViewGroup videoContainer, String url, int index, Position position) {
        if (index == NO_POSITION) {
            return;
        }

        // Owner change: stop tears down any player and resets playIndex, then the new owner is
        // recorded and the method calls itself. On that second call the check fails, so it
        // recurses exactly once. Example: owner 3, request 5, then stop, playIndex becomes 5, and
        // the recursive call reaches the creation branch.
        if (playIndex != index || playPosition != position) {
            if (superPlayer != null) {
                stop();
            }
            this.playIndex = index;
            this.playPosition = position;
            play(videoType, videoContainer, url, index, position);
            return;
        }

        showVideoView();
        if (superPlayer == null) {
            // The size is read from the container at call time; a container that has not been laid
            // out yet reports 0 by 0, and the player view is added at that size.
            containerWidth = videoContainer.getWidth();
            containerHeight = videoContainer.getHeight();
            this.videoContainer = videoContainer;
            // The container's context must be an Activity, or this cast throws ClassCastException.
            this.fullScreenLayout = ActivityLayoutUtil.getRootLayout((Activity) videoContainer.getContext());
            this.videoType = videoType;
            superPlayer = new SuperPlayerListView(videoContainer.getContext());
            LayoutParams layoutParams = new LayoutParams(containerWidth, containerHeight);
            this.videoContainer.addView(superPlayer.getVideoView(), layoutParams);
            // The position constructor is used, so completion stops this manager and posts
            // VideoPlayEnd.
            superPlayer.setVideoPlayListener(new ListVideoPlayListener(index, position));
            superPlayer.playUrl(url);
            this.playIndex = index;
            this.playPosition = position;
        } else if (!isPlayerActive()) {
            releasePlayer();
            return;
        }
    }

    /**
     * Hands a PlayStateListener to PlayCallbackNotifier, which reports STATE_PLAYING at once, so
     * playback starts synchronously inside this call. The notifier does not read the context or
     * the useCallback flag.
     */
    public void playWithCallback(VideoType videoType, ViewGroup videoContainer, String url, int index, Position position, boolean useCallback) {
        if (playBlocked) {
            return;
        }
        PlayCallbackNotifier.notifyCallbackWithContext(videoContainer.getContext(), new PlayStateListener(videoType, videoContainer, url, index, position), useCallback);
    }

    @Deprecated
    public void playLegacy(VideoType videoType, ViewGroup videoContainer, String url, int index, Position position) {
        if (playBlocked) {
            return;
        }
        // VideoPlayFacade.playVideo reaches playback through this path; the notifier calls
        // PlayStateListener.onPlayStateChanged straight away.
        PlayCallbackNotifier.notifyCallback(new PlayStateListener(videoType, videoContainer, url, index, position));
    }

    /**
     * This overload differs from the container-based one in three ways. Width and height are given
     * rather than measured. The root layout comes from the supplied context. The listener gets
     * useCallback true with the player itself as FinishCallback, so completion calls the player's
     * onFinish instead of stopping the manager and posting VideoPlayEnd.
     */
    public void play(Context context, VideoType videoType, ViewGroup videoContainer, String url, int index, Position position, int width, int height) {
        if (index == NO_POSITION) {
            return;
        }

        if (playIndex != index || playPosition != position) {
            if (superPlayer != null) {
                stop();
            }
            this.playIndex = index;
            this.playPosition = position;
            play(context, videoType, videoContainer, url, index, position, width, height);
            return;
        }

        showVideoView();
        if (superPlayer == null) {
            containerWidth = width;
            containerHeight = height;
            this.videoContainer = videoContainer;
            this.fullScreenLayout = ActivityLayoutUtil.getRootLayout((Activity) context);
            this.videoType = videoType;
            superPlayer = new SuperPlayerListView(context);
            LayoutParams layoutParams = new LayoutParams(containerWidth, containerHeight);
            this.videoContainer.addView(superPlayer.getVideoView(), layoutParams);
            superPlayer.setVideoPlayListener(new ListVideoPlayListener(index, true, superPlayer));
            superPlayer.playUrl(url);
            this.playIndex = index;
            this.playPosition = position;
        } else if (!isPlayerActive()) {
            releasePlayer();
            return;
        }
    }

    /**
     * 停止播放
     */
    public void stopIfOutOfRange(int first, int last) {
        // Posts the stop instead of calling it, so teardown runs later on the handler's looper and
        // not inside this call.
        if (superPlayer == null) {
            return;
        }

        // The owner is kept for indices first-1 through last-1. Example: with first 5 and last 10,
        // index 3 gives 4 < 5 and is stopped, index 4 is kept, 9 is kept, and 10 is stopped.
        if (playIndex + 1 < first || playIndex >= last) {
            Message message = Message.obtain();
            message.what = MSG_STOP;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * 窗口不可见时隐藏，但是不停止播放
     */
    public void hideIfOutOfRange(int first, int last) {
        // Uses the same range test as stopIfOutOfRange, but MSG_HIDE only sets the view INVISIBLE;
        // the player keeps running, and a later play for the same owner shows it again.
        if (superPlayer == null) {
            return;
        }
        if (playIndex + 1 < first || playIndex >= last) {
            Message message = Message.obtain();
            message.what = MSG_HIDE;
            messageHandler.sendMessage(message);
        }
    }

    public boolean isFullScreen() {
        return superPlayer != null && superPlayer.isFullScreen();
    }

    public void pause() {
        if (superPlayer != null) {
            superPlayer.pause();
        }
    }

    public void resume() {
        if (superPlayer != null) {
            superPlayer.resume();
        }
    }

    @Deprecated
    private void resetPlayer() {
        if (superPlayer != null) {
            superPlayer.reset();
        }
    }

    public void releasePlayer() {
        if (superPlayer != null) {
            superPlayer.start();
        }
    }

    @Deprecated
    public int getCurrentPosition() {
        // Returns 0 when there is no player, so callers cannot tell a missing player from position
        // 0.
        if (superPlayer == null) {
            return 0;
        }
        return superPlayer.getPlayPosition();
    }

    @Deprecated
    public int getCurrentPositionOrNone() {
        // Returns -1 when there is no player or view, which does separate a missing player from
        // position 0.
        if (superPlayer == null || superPlayer.getVideoView() == null) {
            return -1;
        }
        return superPlayer.getPlayPosition();
    }

    public float getCurrentTime() {
        return superPlayer == null ? 0F : superPlayer.getCurrentPlaybackTime();
    }

    @Deprecated
    public void seekTo(long msc) {
        if (superPlayer != null) {
            superPlayer.seekTo(msc);
        }
    }

    /**
     * 声音大小设置
     */
    public void setVolume(float volume) {
        if (superPlayer != null) {
            superPlayer.setVolume(volume);
        }
    }

    /**
     * When a player view exists, fullScreenLayout and videoContainer must both be non-null,
     * because both are dereferenced. The view is removed from whichever one holds it, then paused
     * and released, and all three references are dropped so the next play builds a new player.
     */
    public void stop() {
        if (superPlayer != null && superPlayer.getVideoView() != null) {
            if (fullScreenLayout.indexOfChild(superPlayer.getVideoView()) != -1) {
                fullScreenLayout.removeView(superPlayer.getVideoView());
            }
            if (videoContainer.indexOfChild(superPlayer.getVideoView()) != -1) {
                videoContainer.removeView(superPlayer.getVideoView());
            }
            superPlayer.pause();
            superPlayer.release();
            superPlayer = null;
            videoContainer = null;
            fullScreenLayout = null;
        }
        // This runs even when there was no player; playPosition is kept, but the reset index alone
        // makes the next play count as a new owner.
        playIndex = -100;
    }

    public void changeOrientation(int orientation) {
        if (superPlayer != null && superPlayer.getVideoView() != null) {
            superPlayer.setOrientation(orientation);
            // Any orientation other than landscape, including portrait or undefined, exits full
            // screen.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //设置全屏
                superPlayer.enterFullScreen();
            } else {
                //退出全屏
                superPlayer.exitFullScreen();
            }
        }
    }

    public void exitFullScreen() {
        if (superPlayer != null && superPlayer.getVideoView() != null) {
            superPlayer.exitFullScreen();
        }
    }

    /**
     * These three entry points wrap their input in a VideoSourceBean and all go through
     * playInternal, which starts the player with playSource instead of playUrl.
     */
    public void playWithUrl(VideoType videoType, ViewGroup videoContainer, String url, int index, Position position) {
        VideoSourceBean bean = new VideoSourceBean();
        bean.url = url;
        playInternal(position, index, videoContainer, videoType, bean);
    }

    public void playWithQualities(VideoType videoType, ViewGroup videoContainer, String url, List<VideoQuality> qualities, int index, Position position) {
        VideoSourceBean bean = new VideoSourceBean();
        bean.url = url;
        bean.qualityList = qualities;
        playInternal(position, index, videoContainer, videoType, bean);
    }

    public void playWithBean(VideoType videoType, ViewGroup videoContainer, VideoSourceBean bean, int index, Position position) {
        playInternal(position, index, videoContainer, videoType, bean);
    }

    private void playInternal(Position position, int index, ViewGroup videoContainer, VideoType videoType, VideoSourceBean bean) {
        if (index == NO_POSITION) {
            return;
        }

        // On an owner change this hands off to playResumeInternal, not to itself, so a new owner
        // gets any pending startTime. A same-owner creation in this method does not apply
        // startTime or clear it.
        if (playIndex != index || playPosition != position) {
            if (superPlayer != null) {
                stop();
            }
            this.playIndex = index;
            this.playPosition = position;
            playResumeInternal(videoType, videoContainer, bean, index, position);
            return;
        }

        showVideoView();
        if (superPlayer == null) {
            containerWidth = videoContainer.getWidth();
            containerHeight = videoContainer.getHeight();
            this.videoContainer = videoContainer;
            this.fullScreenLayout = ActivityLayoutUtil.getRootLayout((Activity) videoContainer.getContext());
            this.videoType = videoType;
            superPlayer = new SuperPlayerListView(videoContainer.getContext());
            LayoutParams layoutParams = new LayoutParams(containerWidth, containerHeight);
            this.videoContainer.addView(superPlayer.getVideoView(), layoutParams);
            // VideoPlayCompleteListener stops the manager when playback finishes, and also exits
            // full screen first when the player is released.
            superPlayer.setVideoPlayListener(new VideoPlayCompleteListener(index, position));
            superPlayer.playSource(bean);
            this.playIndex = index;
            this.playPosition = position;
        } else if (!isPlayerActive()) {
            releasePlayer();
            return;
        }
    }


    private void playResumeInternal(VideoType videoType, ViewGroup videoContainer, VideoSourceBean beanRapid, int index, Position position) {
        if (index == NO_POSITION) {
            return;
        }

        if (playIndex != index || playPosition != position) {
            if (superPlayer != null) {
                stop();
            }
            this.playIndex = index;
            this.playPosition = position;
            playResumeInternal(videoType, videoContainer, beanRapid, index, position);
            return;
        }

        showVideoView();
        if (superPlayer == null) {
            containerWidth = videoContainer.getWidth();
            containerHeight = videoContainer.getHeight();
            this.videoContainer = videoContainer;
            this.fullScreenLayout = ActivityLayoutUtil.getRootLayout((Activity) videoContainer.getContext());
            this.videoType = videoType;
            superPlayer = new SuperPlayerListView(videoContainer.getContext());
            LayoutParams layoutParams = new LayoutParams(containerWidth, containerHeight);
            this.videoContainer.addView(superPlayer.getVideoView(), layoutParams);
            superPlayer.setVideoPlayListener(new VideoPlayCompleteListener(index, position));
            // The start time is applied and then zeroed, so only this one playback begins at the
            // saved offset.
            superPlayer.setStartTime(startTime);
            startTime = 0L;
            superPlayer.playSource(beanRapid);
            this.playIndex = index;
            this.playPosition = position;
        } else if (!isPlayerActive()) {
            releasePlayer();
            return;
        }
    }


    public ListVideoPlayManager setStartTime(float startTime) {
        this.startTime = startTime;
        return this;
    }

    public float getVideoDuration() {
        return superPlayer != null ? superPlayer.getVideoDuration() : 0L;
    }

    /**
     * Example: current time 30 and duration 120 give 30/120*100 = 25. A duration of zero or less
     * returns 0 instead of dividing. The int cast truncates, and the result is not clamped, so a
     * current time past the duration gives more than 100.
     */
    public int getProgressPercent() {
        float seconds = getCurrentTime();
        float total = getVideoDuration();
        if (total <= 0) {
            return 0;
        }
        return (int) (seconds / total * 100);
    }

    public interface QualitySelectListener {
        void onQualityChanged(VideoQuality qualityTag);
    }

    /**
     * UNKNOW is the starting value of the manager's playPosition, before any play has recorded an
     * owner.
     */
    public enum Position {
        TOUTIAO_TUIJIAN, TOUTIAO_SHIPIN, TOUTIAO_PIC, TOUTIAO_XINCHE, TOUTIAO_PINGCE,
        TOUTIAO_DAOGOU, TOUTIAO_YONGCHE, TOUTIAO_ORIGINAL, TOUTIAO_AUTOSHOW, FOOTPRINTS, CARTYPE, SPECIALTOPIC, UNKNOW
    }

    public enum VideoType {
        YC
    }

    /**
     * Stores the listener and returns this for chaining; clearCallback sets it back to null.
     */
    public ListVideoPlayManager setCallback(QualityListener callback) {
        this.externalCallback = callback;
        return this;
    }

    public ListVideoPlayManager clearCallback() {
        this.externalCallback = null;
        return this;
    }

    /**
     * Every case checks for null again because stop may have cleared the player or containers
     * between posting a message and handling it.
     */
    class PlayMessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FULLSCREEN:
                    if (superPlayer != null && fullScreenLayout != null && videoContainer != null && superPlayer.getVideoView() != null) {
                        // The view moves only if the item container still holds it, so a repeated
                        // MSG_FULLSCREEN cannot add it to the root layout twice.
                        if (videoContainer.indexOfChild(superPlayer.getVideoView()) != -1) {
                            videoContainer.removeView(superPlayer.getVideoView());
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            fullScreenLayout.addView(superPlayer.getVideoView(), layoutParams);
                        }
                    }
                    break;
                case MSG_RESTORE:
                    if (superPlayer != null && fullScreenLayout != null && videoContainer != null && superPlayer.getVideoView() != null) {
                        if (fullScreenLayout.indexOfChild(superPlayer.getVideoView()) != -1) {
                            fullScreenLayout.removeView(superPlayer.getVideoView());
                            // The view goes back at the size captured when the player was created,
                            // not at MATCH_PARENT.
                            LayoutParams layoutParams = new LayoutParams(containerWidth, containerHeight);
                            videoContainer.addView(superPlayer.getVideoView(), layoutParams);
                        }
                    }
                    break;
                case MSG_STOP:
                    stop();
                    break;
                case MSG_IDLE:
                    break;
                case MSG_HIDE:
                    if (superPlayer != null && videoContainer != null) {
                        superPlayer.getVideoView().setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Captures one play request. On STATE_PLAYING it repeats play's owner-change and creation
     * logic; any other state clears playBlocked and returns. superPlayerHost holds the requested
     * index, and the playPosition field hides the manager's own field, which is reached through
     * ListVideoPlayManager.this.
     */
    class PlayStateListener implements PlayCallbackNotifier.PlayStateCallback {

        private ViewGroup container;

        int superPlayerHost;

        Position playPosition;

        private String url;

        private VideoType videoType;

        public PlayStateListener(VideoType videoType, ViewGroup videoContainer, String url, int index, Position position) {
            this.superPlayerHost = index;
            this.playPosition = position;
            this.videoType = videoType;
            this.container = videoContainer;
            this.url = url;
        }

        @Override
        public void onPlayStateChanged(int state) {
            if (state != STATE_PLAYING) {
                playBlocked = false;
                return;
            }

            if (superPlayerHost == ListVideoPlayManager.NO_POSITION) {
                return;
            }

            if (playIndex != superPlayerHost || ListVideoPlayManager.this.playPosition != playPosition) {
                if (superPlayer != null) {
                    stop();
                }
                ListVideoPlayManager.this.playIndex = superPlayerHost;
                ListVideoPlayManager.this.playPosition = playPosition;
                // On an owner change the second pass runs in the outer play method, which creates
                // the player there, rather than in this listener.
                ListVideoPlayManager.this.play(videoType, container, url, superPlayerHost, playPosition);
                return;
            }

            showVideoView();
            if (superPlayer == null) {
                containerWidth = container.getWidth();
                containerHeight = container.getHeight();
                videoContainer = container;
                fullScreenLayout = ActivityLayoutUtil.getRootLayout((Activity) container.getContext());
                ListVideoPlayManager.this.videoType = videoType;
                superPlayer = new SuperPlayerListView(container.getContext());
                LayoutParams layoutParams = new LayoutParams(containerWidth, containerHeight);
                videoContainer.addView(superPlayer.getVideoView(), layoutParams);
                superPlayer.setVideoPlayListener(new ListVideoPlayListener(superPlayerHost, playPosition));
                superPlayer.playUrl(url);
                playIndex = superPlayerHost;
                ListVideoPlayManager.this.playPosition = playPosition;
            } else if (!isPlayerActive()) {
                releasePlayer();
                return;
            }
        }
    }
}
