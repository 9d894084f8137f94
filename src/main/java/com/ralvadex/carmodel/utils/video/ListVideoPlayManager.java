/*
 * Keeps one shared inline video player for list screens and decides, for each play request,
 * whether to create it, replay it, or tear down the old one and start again. A playback is
 * identified by the pair of playId and position; the player's video view is added to the caller's
 * ViewGroup, and a Handler later moves it between that group and the activity's full-screen
 * container, hides it, or stops it. The play, playWithSize, startPlayback and PlayStateListener
 * paths share one flow: same pair and no view builds and starts a player, same pair with a view
 * replays it if stopped, and a different pair releases, records the new pair and recurses.
 * release() is the common teardown, detaching the view from either container and resetting playId
 * to the -100 sentinel.
 */
package com.ralvadex.carmodel.utils.video;

import presenter2.FullScreenHelper;
import presenter2.QualityListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralvadex.lib.player.bean.PlayerEntity;
import com.ralvadex.lib.player.bean.VideoQuality;

import java.util.List;

/**
 * 车型相关视频播放控制类
 *
 */

public class ListVideoPlayManager {

    /**
     * Checked by playWithCallback and playLegacy, which drop the request while it is true;
     * PlayStateListener sets it back to false on any state other than STATE_START.
     */
    private boolean playBlocked = false;

    /**
     * Handler message codes; MSG_STOP carries in arg1 the playId it was issued for.
     */
    public static final int MSG_STOP = 4;
    /**
     * Play requests with this id return at once without touching the current player; it differs
     * from -100, the value playId holds when nothing is playing.
     */
    public static final int INVALID_ID = -1000;
    public static final int MSG_ATTACH_FULLSCREEN = 5;
    public static final int MSG_RESTORE_TO_GROUP = 6;
    public static final int MSG_HIDE = 7;

    /**
     * The handler field uses the no-argument Handler constructor, so these messages run on the
     * Looper of the thread that created the singleton, later and in the order they were posted.
     */
    class PlayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ATTACH_FULLSCREEN:
                    // Moves the video view into the full-screen container at MATCH_PARENT only
                    // while it sits in currentGroup, so a repeated message does nothing.
                    if (playerView != null && fullScreenContainer != null && currentGroup != null && playerView.getVideoView() != null && currentGroup.indexOfChild(playerView.getVideoView()) != -1) {
                        currentGroup.removeView(playerView.getVideoView());
                        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        );
                        fullScreenContainer.addView(playerView.getVideoView(), params);
                    }
                    break;
                case MSG_RESTORE_TO_GROUP:
                    // Reverse move, restoring the size recorded when the player was created; again
                    // nothing happens unless the view is in the full-screen container.
                    if (playerView != null && fullScreenContainer != null && currentGroup != null && playerView.getVideoView() != null && fullScreenContainer.indexOfChild(playerView.getVideoView()) != -1) {
                        fullScreenContainer.removeView(playerView.getVideoView());
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                playerWidth,
                                playerHeight
                        );
                        currentGroup.addView(playerView.getVideoView(), params);
                    }
                    break;
                case MSG_HIDE:
                    if (playerView != null && currentGroup != null) {
                        // Only hidden, not released: the player keeps its state, and a later
                        // play() with the same id and position cancels pending hides and makes it
                        // visible again.
                        playerView.getVideoView().setVisibility(View.INVISIBLE);
                    }
                    break;
                case MSG_STOP:
                    // The id check drops a stale stop: if another video started after
                    // stopIfOutOfRange posted this message, playId no longer equals arg1 and the
                    // new player survives.
                    if (msg.arg1 == playId) release();
                    break;
                case MSG_START:

                    break;
            }
        }
    }

    private static ListVideoPlayManager instance;

    private ListVideoPlayManager() {
        playBlocked = false;
    }

    /**
     * Created on the first call; that call's thread also supplies the handler's Looper.
     */
    public static ListVideoPlayManager getInstance() {
        if (instance == null) {
            instance = new ListVideoPlayManager();
        }
        return instance;
    }

    private SuperPlayerListView playerView;
    private VideoType videoType;
    public static final int MSG_START = 1;
    private ViewGroup currentGroup;
    private FrameLayout fullScreenContainer;
    /**
     * -100 means no current playback; release() always resets to it, so the next request for a
     * real id takes the switch branch of the play methods.
     */
    private int playId = -100;
    /**
     * Size given to the view when it was added; MSG_RESTORE_TO_GROUP reuses it when moving the
     * view back from full screen.
     */
    private int playerWidth;
    private int playerHeight;
    private Handler handler = new PlayHandler();
    /**
     * Second half of the playback key; unlike playId, release() leaves it unchanged.
     */
    private Position position = Position.UNKNOW;

    // 下一次播放的起始时间，使用后清零
    private float startTime;

    public ViewGroup getCurrentGroup() {
        if (playerView != null) {
            playerView.getVideoView();
        }

        return currentGroup;
    }

    public FrameLayout getFullScreenContainer() {
        return fullScreenContainer;
    }

    public int getPlayId() {
        return playId;
    }

    /**
     * Re-parents the live video view into viewGroup only for the current playId and only if it is
     * not already there; it is added with default layout params, and currentGroup follows it so
     * release() and the handler look in the right container.
     */
    public void moveViewToGroup(ViewGroup viewGroup, int playId) {
        if (this.playId != playId) {
            return;
        }
        if (playerView != null && playerView.getVideoView() != null && viewGroup.indexOfChild(playerView.getVideoView()) == -1) {
            ((ViewGroup) playerView.getVideoView().getParent()).removeView(playerView.getVideoView());
            viewGroup.addView(playerView.getVideoView());
            currentGroup = viewGroup;
            return;
        }

    }

    public void dispatchKeyDown(int keyCode, KeyEvent event) {
        if (playerView != null) playerView.onKeyDown(keyCode, event);
    }

    public boolean isPlaying() {
        if (playerView != null && playerView.getVideoView() != null)
            return playerView.isPlaying();
        return false;
    }

    /**
     * True before the first play and after release(), since release() nulls playerView.
     */
    public boolean isReleased() {
        return playerView == null || playerView.getVideoView() == null;
    }


    public void setFullScreenContainer(FrameLayout container) {
        this.fullScreenContainer = container;
    }

    public void setCurrentGroup(ViewGroup group) {
        this.currentGroup = group;
    }

    public enum VideoType {
        YC,

    }


    /**
     * A request counts as the same playback only when both playId and position match, so one id
     * shown in two positions restarts the player.
     */
    public enum Position {
        TOUTIAO_TUIJIAN,        //头条推荐视频
        TOUTIAO_SHIPIN,         //头条视频频道
        TOUTIAO_PIC,            //图PV
        TOUTIAO_XINCHE,         //新车视频
        TOUTIAO_PINGCE,         //评测视频
        TOUTIAO_DAOGOU,         //导购视频
        TOUTIAO_YONGCHE,        //用车视频
        TOUTIAO_ORIGINAL,       //原创视频
        TOUTIAO_AUTOSHOW,       //车展视频
        FOOTPRINTS,             //足迹
        CARTYPE,                //车系
        SPECIALTOPIC,            //专题
        UNKNOW,                 //未知地点
    }

    /**
     * Example: with id 3 playing at CARTYPE, play(..., 5, CARTYPE) takes the else branch;
     * release() destroys the old view and sets playId to -100, the fields become 5 and CARTYPE,
     * and the recursive call now matches with playerView null, so it builds a new view. Repeating
     * play(..., 5, CARTYPE) then finds the view and only unhides or replays it.
     */
    public void play(VideoType videoType, final ViewGroup viewGroup, String videoUrl, final int playId,
                     Position position) {
        if (playId == INVALID_ID) {
            return;
        }
        if (this.playId == playId && this.position == position) {
            if (playerView == null) {
                // The size comes from the group's current layout, so a group not yet laid out
                // gives a 0 by 0 player.
                playerWidth = viewGroup.getWidth();
                playerHeight = viewGroup.getHeight();
                currentGroup = viewGroup;
                // The group's context must be an Activity because of this cast; its content
                // container becomes the full-screen target.
                fullScreenContainer = FullScreenHelper.getContentContainer((Activity) viewGroup.getContext());
                this.videoType = videoType;
                playerView = new SuperPlayerListView(viewGroup.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        playerWidth,
                        playerHeight
                );
                currentGroup.addView(playerView.getVideoView(), params);
                // Each new view gets a listener bound to this id and position; on error or
                // completion it releases the shared manager.
                playerView.setVideoPlayListener(new ListVideoPlayListener(playId, position));
                playerView.play(videoUrl);
                this.playId = playId;
                this.position = position;
            } else {
                // Cancels a hide still queued by hideIfOutOfRange so the row just requested stays
                // visible.
                handler.removeMessages(MSG_HIDE);
                if (playerView.getVideoView() != null) {
                    playerView.getVideoView().setVisibility(View.VISIBLE);
                }
                if (!isPlaying()) {
                    replayCurrent();
                }
            }
        } else {
            if (playerView != null) release();
            this.playId = playId;
            this.position = position;
            play(videoType, viewGroup, videoUrl, playId, position);
        }
    }

    /**
     * 尝试播放视频：通过VideoPlayUtils回调开始状态后执行播放
     *
     * @param videoType
     * @param viewGroup
     * @param videoUrl
     * @param playId
     * @param position
     * @param useCallback
     */
    public void playWithCallback(VideoType videoType, final ViewGroup viewGroup, String videoUrl, final int playId,
                                 Position position, boolean useCallback) {
        // While blocked the request is dropped, not queued.
        if (playBlocked) {
            return;
        }
        // The shown invokeStartWithContext calls back with STATE_START synchronously, so playback
        // starts before this method returns; useCallback is passed as its legacy flag.
        VideoPlayUtils.invokeStartWithContext(viewGroup.getContext(),
                new PlayStateListener(videoType, viewGroup, videoUrl, playId, position), useCallback);
    }

    /**
     * 执行播放视频方法，强制播放
     *
     * @param videoType
     * @param viewGroup
     * @param videoUrl
     * @param playId
     * @param position
     */
    @Deprecated
    public void playLegacy(VideoType videoType, final ViewGroup viewGroup, String videoUrl, final int playId,
                           Position position) {
        if (playBlocked) {
            return;
        }
        VideoPlayUtils.invokeStart(new PlayStateListener(videoType, viewGroup, videoUrl, playId, position));
    }

    /**
     * Same flow as play, but the size comes from the arguments instead of the group's layout, the
     * context is given separately and must be an Activity, and an existing view is not made
     * visible again.
     */
    public void playWithSize(Context context, VideoType videoType, final ViewGroup viewGroup, String videoUrl, final int playId,
                             Position position, int playerWidth, int playerHeight) {

        if (playId == INVALID_ID) {
            return;
        }
        if (this.playId == playId && this.position == position) {
            if (playerView == null) {
                this.playerWidth = playerWidth;
                this.playerHeight = playerHeight;
                currentGroup = viewGroup;
                fullScreenContainer = FullScreenHelper.getContentContainer((Activity) context);
                this.videoType = videoType;
                playerView = new SuperPlayerListView(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        this.playerWidth,
                        this.playerHeight
                );
                currentGroup.addView(playerView.getVideoView(), params);
                // The new view itself is the completion callback, so completion goes to the view
                // instead of releasing the manager and publishing the completion event.
                playerView.setVideoPlayListener(new ListVideoPlayListener(playId, true, playerView));
                playerView.play(videoUrl);
                this.playId = playId;
                this.position = position;
            } else if (!isPlaying()) {
                replayCurrent();
            }
        } else {
            if (playerView != null) {
                release();
            }
            this.playId = playId;
            this.position = position;
            playWithSize(context, videoType, viewGroup, videoUrl, playId, position, playerWidth, playerHeight);
        }
    }

    /**
     * Keeps the player while playId lies in begin-1 to end-1 and stops it otherwise. Example with
     * begin 5 and end 10: playId 4 stays (4+1 is not below 5), 3 stops, 9 stays, 10 stops. The
     * stop is posted, not run here, and tagged with the id checked now.
     */
    public void stopIfOutOfRange(int begin, int end) {
        if (playerView == null) return;
        if ((playId + 1) < begin || playId >= end) {
            Message msg = Message.obtain();
            msg.what = MSG_STOP;
            msg.arg1 = playId;
            handler.sendMessage(msg);
        }
    }

    /**
     * Same range test as stopIfOutOfRange but only hides the view; the hide message carries no id,
     * so it hits whatever view exists when it runs.
     */
    public void hideIfOutOfRange(int begin, int end) {
        if (playerView == null) return;
        if ((playId + 1) < begin || playId >= end) {
            Message msg = Message.obtain();
            msg.what = MSG_HIDE;
            handler.sendMessage(msg);
        }
    }

    public void pause() {
        if (playerView == null) return;
        playerView.pause();
    }

    public void resume() {
        if (playerView == null) return;
        playerView.resume();
    }


    @Deprecated
    private void resetPlayer() {
        if (playerView == null) return;
        playerView.reset();
    }

    /**
     * Restarts the existing view in place; the play methods call it when a repeated request finds
     * the player stopped.
     */
    public void replayCurrent() {
        if (playerView == null) return;

        playerView.replay();
    }

    @Deprecated
    public int getPlayPosition() {
        return playerView == null ? 0 : playerView.getPlayPosition();
    }

    /**
     * Returns 0 with no player, the same value as a playback at its start.
     */
    public float getCurrentPlaybackTime() {
        return playerView == null ? 0 : playerView.getCurrentPlaybackTime();
    }

    /**
     * 获取播放位置，如果playerView 为空, 则返回-1
     *
     * @return
     */
    @Deprecated
    public int getPlayPositionOrNegative() {
        // -1 lets callers tell no player apart from a playback at position 0, which
        // getPlayPosition cannot.
        return (playerView == null || playerView.getVideoView() == null) ? -1 : playerView.getPlayPosition();
    }

    @Deprecated
    public void seekTo(long ms) {
        if (playerView == null) return;
        playerView.seekTo(ms);
    }

    public void setVolume(float volume) {
        if (playerView == null) {
            return;
        }
        playerView.setVolume(volume);
    }


    /**
     * With no view it only clears playId; otherwise it detaches the view from whichever container
     * holds it, pauses and destroys the player and drops all three view references, while position
     * is kept. The listeners, the stop message and each switch to a new playback come through
     * here.
     */
    public void release() {
        if (playerView == null || playerView.getVideoView() == null) {
            playId = -100;
            return;
        }
        // Both containers are checked because the view may be in full screen or back in its list
        // group when release runs.
        if (fullScreenContainer.indexOfChild(playerView.getVideoView()) != -1) {
            fullScreenContainer.removeView(playerView.getVideoView());
        }
        if (currentGroup.indexOfChild(playerView.getVideoView()) != -1) {
            currentGroup.removeView(playerView.getVideoView());
        }
        playerView.pause();
        playerView.destroy();
        playerView = null;
        currentGroup = null;
        fullScreenContainer = null;
        playId = -100;
    }


    /**
     * Landscape switches the player to its landscape layout; any other orientation value falls
     * back to the normal layout.
     */
    public void setOrientation(int orientation) {
        if (playerView == null || playerView.getVideoView() == null) return;
        playerView.setOrientation(orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerView.layoutLandscape();
        } else {
            playerView.refreshLayout();
        }

    }

    public void refreshOrientation() {
        if (playerView == null || playerView.getVideoView() == null) return;

        playerView.refreshLayout();
    }

    /**
     * playByUrl, playWithQualities and playWithBean differ only in how the PlayerEntity is filled,
     * and each goes through startPlayback.
     */
    public void playByUrl(ListVideoPlayManager.VideoType yc, ViewGroup group, String url, int playId,
                          ListVideoPlayManager.Position position) {
        PlayerEntity playerEntity = new PlayerEntity();
        playerEntity.urls = url;
        startPlayback(position, playId, group, yc, playerEntity);
    }

    public void playWithQualities(ListVideoPlayManager.VideoType yc, ViewGroup group, String url,
                                  List<VideoQuality> qualities, int playId,
                                  ListVideoPlayManager.Position position) {
        PlayerEntity playerEntity = new PlayerEntity();
        playerEntity.urls = url;
        playerEntity.qualitys = qualities;
        startPlayback(position, playId, group, yc, playerEntity);
    }

    public void playWithBean(ListVideoPlayManager.VideoType yc, ViewGroup group, PlayerEntity playerEntity, int playId,
                             ListVideoPlayManager.Position position) {
        startPlayback(position, playId, group, yc, playerEntity);
    }

    /**
     * Entity-based form of play's flow, using PlayerEventListener. A request that differs from the
     * current one is handed to startPlaybackWithStartTime, so a time set with setStartTime takes
     * effect only on that switch path; this method's own create branch does not apply it.
     */
    private void startPlayback(Position position, final int playId, final ViewGroup viewGroup, VideoType videoType,
                               PlayerEntity playerEntity) {
        if (playId == INVALID_ID) {
            return;
        }
        if (this.playId == playId && this.position == position) {
            if (playerView == null) {
                playerWidth = viewGroup.getWidth();
                playerHeight = viewGroup.getHeight();
                currentGroup = viewGroup;
                fullScreenContainer = FullScreenHelper.getContentContainer((Activity) viewGroup.getContext());
                this.videoType = videoType;
                playerView = new SuperPlayerListView(viewGroup.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        playerWidth,
                        playerHeight
                );
                currentGroup.addView(playerView.getVideoView(), params);
                playerView.setVideoPlayListener(new PlayerEventListener(playId, position));
                playerView.playEntity(playerEntity);
                this.playId = playId;
                this.position = position;
            } else if (!isPlaying()) {
                replayCurrent();
            }
        } else {
            if (playerView != null) release();
            this.playId = playId;
            this.position = position;
            startPlaybackWithStartTime(videoType, viewGroup, playerEntity, playId, position);
        }
    }

    private void startPlaybackWithStartTime(VideoType videoType, final ViewGroup viewGroup,
                                            PlayerEntity playerEntity, final int playId,
                                            Position position) {
        if (playId == INVALID_ID) {
            return;
        }
        if (this.playId == playId && this.position == position) {
            if (playerView == null) {
                playerWidth = viewGroup.getWidth();
                playerHeight = viewGroup.getHeight();
                currentGroup = viewGroup;
                fullScreenContainer = FullScreenHelper.getContentContainer((Activity) viewGroup.getContext());
                this.videoType = videoType;
                playerView = new SuperPlayerListView(viewGroup.getContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        playerWidth,
                        playerHeight
                );
                currentGroup.addView(playerView.getVideoView(), params);
                playerView.setVideoPlayListener(new PlayerEventListener(playId, position));
                // Set before playEntity is called, then reset to 0 so the next new player starts
                // from the beginning unless setStartTime is called again.
                playerView.setStartTime(startTime);
                startTime = 0;
                playerView.playEntity(playerEntity);
                this.playId = playId;
                this.position = position;
            } else if (!isPlaying()) {
                replayCurrent();
            }
        } else {
            if (playerView != null) release();
            this.playId = playId;
            this.position = position;
            startPlaybackWithStartTime(videoType, viewGroup, playerEntity, playId, position);
        }
    }


    /**
     * Returns this so it can be chained before a playback call, as in
     * setStartTime(12.5f).playWithBean(...); it must come before that call.
     */
    public ListVideoPlayManager setStartTime(float startTime) {
        this.startTime = startTime;
        return this;
    }

    public float getVideoDuration() {
        return playerView != null ? playerView.getVideoDuration() : 0;
    }

    /**
     * 获取视频播放进度百分比，比如已播放到50%，则返回50；
     *
     * @return
     */
    public int getProgressPercent() {
        // Example: 30 s played of 120 s gives 30 / 120 * 100 = 25; the int cast truncates, so 33.9
        // becomes 33, and a zero or negative duration, also returned with no player, gives 0
        // instead of a division.
        float currentProgress = this.getCurrentPlaybackTime();
        float fullProgress = this.getVideoDuration();
        if (fullProgress <= 0) {
            return 0;
        }

        return (int) (currentProgress / fullProgress * 100);
    }






    /**
     * Holds one deferred play request until VideoPlayUtils reports a state; its own playId and
     * position shadow the manager's, which are therefore reached through
     * ListVideoPlayManager.this.
     */
    class PlayStateListener implements VideoPlayUtils.StateCallback {
        int playId;
        Position position;
        private VideoType videoType;
        private ViewGroup group;
        private String url;

        public PlayStateListener(VideoType videoType, ViewGroup group,
                                 String url, int playId,
                                 Position position) {
            this.playId = playId;
            this.position = position;
            this.videoType = videoType;
            this.group = group;
            this.url = url;
        }

        @Override
        public void onStateChanged(int state) {
            // On STATE_START it runs play's flow with the captured request, and its switch branch
            // hands over to play() itself.
            if (state == STATE_START) {
                if (playId == INVALID_ID) {
                    return;
                }
                if (ListVideoPlayManager.this.playId == playId && ListVideoPlayManager.this.position == position) {
                    if (playerView == null) {
                        playerWidth = group.getWidth();
                        playerHeight = group.getHeight();
                        currentGroup = group;
                        fullScreenContainer = FullScreenHelper.getContentContainer((Activity) group.getContext());
                        ListVideoPlayManager.this.videoType = videoType;
                        playerView = new SuperPlayerListView(group.getContext());
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                playerWidth,
                                playerHeight
                        );
                        currentGroup.addView(playerView.getVideoView(), params);
                        playerView.setVideoPlayListener(new ListVideoPlayListener(playId, position));
                        playerView.play(url);
                        ListVideoPlayManager.this.playId = playId;
                        ListVideoPlayManager.this.position = position;
                    } else if (!isPlaying()) {
                        replayCurrent();
                    }
                } else {
                    if (playerView != null) release();
                    ListVideoPlayManager.this.playId = playId;
                    ListVideoPlayManager.this.position = position;
                    play(videoType, group, url, playId, position);
                }

            } else {
                // Any other state only clears the blocked flag; the captured request is discarded.
                playBlocked = false;
            }
        }
    }


    /**
     * Holds the listener from setExternalListener until clearExternalListener sets it back to
     * null; both setters return this for chaining.
     */
    private QualityListener externalListener;

    /**
     * 视频画质改变等事件的Listener
     *
     * @param listener
     * @return
     */
    public ListVideoPlayManager setExternalListener(QualityListener listener) {
        this.externalListener = listener;
        return this;
    }

    public ListVideoPlayManager clearExternalListener() {
        this.externalListener = null;
        return this;
    }

    public static interface QualityCallback {
        void onQualitySelected(VideoQuality quality);
    }
}
