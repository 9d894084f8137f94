/*
 * Page for a room that is live or being replayed: it stacks a LiveRoomWidgetContainerLayout over
 * the shared player and forwards presenter results to that container. bind hands the room,
 * listener and presenter to the container. Attachment and onStart then pull the player in through
 * attachVideoView, start, resume or pause it in updatePlayer, and load car info, the first chat
 * page and the online count. Player callbacks show or hide the container's bottom views and feed
 * play statistics, and live status actions update the model and the player.
 */
package com.ralvadex.news.widget.live.item;

import presenter2.EmptyPlayerControl;
import presenter2.PlayStateNames;
import presenter2.PlayerEventListener;
import presenter2.Resettable;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.PlayStatReporter;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.comm.util.LogUtil;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.widget.live.LiveRoomWidgetContainerLayout;
import com.ralvadex.news.widget.live.LiveShareListener;
import com.ralvadex.news.widget.live.manager.FloatWindowManager;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.List;

/**
 * Page for a live or replayed room. A single player is fetched from VideoViewManager under the key "live"
 * and moved into whichever page is active. It sits at child index 0, below the widget container.
 */
public class ItemViewLiveRoomLiveAndPlay extends BaseItemViewLiveRoom {
    /**
     * Chat messages are requested with this count, together with a first argument of 0.
     */
    public static final int PAGE_SIZE = 20;
    private LiveRoomWidgetContainerLayout widgetContainer;
    private YCVideoView videoView;
    /**
     * Registered on the shared player while this page holds it; a page taking the player over
     * removes it.
     */
    private VideoView.OnStateChangeListener videoStateListener;
    /**
     * Replay-mode player control whose seekTo also brings back the bottom views.
     */
    private EmptyPlayerControl playStateListener;
    /**
     * Used in both modes: back press shows the bottom views and is not consumed, and clear hides
     * them.
     */
    private Resettable controllerListener;
    /**
     * Bound to the looper of the thread that builds the page; used by scheduleStatusUpdates.
     */
    private Handler handler = new Handler();
    /**
     * One controller per page, reconfigured and reattached each time the player moves here.
     */
    private YCStandardVideoController videoController;
    private PlayerEventListener playTrackListener;
    /**
     * Cleared on detach, so state 3 triggers reportLiveExposure once per attachment.
     */
    private boolean hasStartedPlay = false;
    /**
     * Set by the exposure report; only bind clears it.
     */
    private boolean statReported;

    public ItemViewLiveRoomLiveAndPlay(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The player arrives later at index 0, so the container added here stays on top of it.
        setBackgroundColor(Color.BLACK);
        videoController = new YCStandardVideoController(getContext());
        // Listeners are built before widgetContainer exists; they read the field only when
        // invoked, by which time it is set.
        initListeners(context);
        widgetContainer = new LiveRoomWidgetContainerLayout(context);
        addView(widgetContainer, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ItemViewLiveRoomLiveAndPlay(@NonNull Context context) {
        this(context, null);
    }

    public ItemViewLiveRoomLiveAndPlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public void bind(int index, LiveModel model, LiveShareListener listener) {
        super.bind(index, model, listener);
        // A newly bound room may report exposure again.
        statReported = false;
        widgetContainer.bindLive(liveModel, liveListener, presenter);
    }

    private void initListeners(@NonNull Context context) {
        playStateListener = new EmptyPlayerControl() {
            @Override
            public void seekTo(int pos) {
                super.seekTo(pos);
                widgetContainer.showBottomViews();
            }
        };
        playTrackListener = new PlayerEventListener() {
            @Override
            public void onModelChanged(YCPlayerModel model) {
                LogUtil.logInfo("LiveRoom", "开始播放埋点" + model.videoId);
            }

            @Override
            public void onPlayResult(PlayResult result, boolean userAbandoned) {
                LogUtil.logInfo("LiveRoom", "结束播放埋点" + result.toString());
                // Every play result goes to reportPlayEnd, which splits live and replay
                // statistics.
                reportPlayEnd(result);
            }
        };
        videoStateListener = new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    case 5:
                    case -1:
                        //播放结束或出错
                        if (widgetContainer != null) widgetContainer.showBottomViews();
                        break;
                    // State 3 hides the bottom views, and its first occurrence after an attachment
                    // asks for the exposure report.
                    case 3:
                        if (widgetContainer != null) widgetContainer.hideBottomViews();
                        if (!hasStartedPlay) {
                            reportLiveExposure(liveModel);
                            hasStartedPlay = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        controllerListener = new Resettable() {
            @Override
            public boolean handleBackPressed() {
                widgetContainer.showBottomViews();
                return false;
            }

            @Override
            public void clear() {
                widgetContainer.hideBottomViews();
            }
        };
    }

    @Override
    public void onStart() {
        // The base onStart first sets the live id and registers callbacks; the player is then
        // moved in and started before the data requests go out.
        super.onStart();
        updatePlayer();
        if (liveModel != null && presenter != null) {
            // Car info is requested with the model's serialIds and dealer id; chat loading is then
            // called with 0 and PAGE_SIZE.
            presenter.onTextSent("" + liveModel.serialIds, liveModel.dealerId);//加载车型信息
            //加载消息列表
            presenter.onProgressUpdated(0, PAGE_SIZE, true);
            presenter.onCountChanged(liveModel.liveid);
            if (liveModel.userInfo != null) {
                liveListener.setLiveId("" + liveModel.userInfo.uid);
            }
        }
    }

    //开始定时器
    private void scheduleStatusUpdates() {

        // Traced through onLiveStatusChanged: action 4 at 3 s sets livestatus 4 and pauses, action
        // 1 at 8 s sets livestatus 2 and resumes, and action 3 at 15 s falls to the else branch
        // and reloads the presenter. Nothing here cancels these posts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLiveStatusChanged(4);
            }
        }, 3000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLiveStatusChanged(1);
            }
        }, 8000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onLiveStatusChanged(3);
            }
        }, 15000);
    }


    @Override
    protected boolean isLiving() {
        // Drives canReportPlay in the base onStart and the live or replay choices in this class.
        return liveModel != null ? liveModel.isLivingStatus() : false;
    }

    /**
     * Acts only for the current page. If the player is not yet a child, the container is tinted
     * semi-transparent black and cleared 200 ms later. Play starts or resumes when animate is true
     * or the room is live, so a replay with animate false is attached but not started. Any
     * exception is printed and swallowed.
     */
    @Override
    public void setActive(boolean animate) {
        LogUtil.logInfo("LiveRoom", "onResume  " + (liveModel != null && liveListener.getListType() == position));
        boolean mbIsResumed = false;
        try {
            if (liveListener != null && liveListener.getListType() == position) {
                if (!isVideoViewAttached()) {
                    widgetContainer.setBackgroundColor(ResourceUtils.getColor(R.color.news_comm_color_80_transparent_black));
                    mbIsResumed = true;
                }
                attachVideoView();
                if (animate || liveModel.isLivingStatus()) {
                    updatePlayer();
                    videoView.setKeepScreenOnWrapper(true);
                }
                if (liveModel.isLivingStatus()){
                    widgetContainer.scrollToBottom();
                }
                if (mbIsResumed) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            widgetContainer.setBackgroundColor(0);
                        }
                    }, 200);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isVideoViewAttached() {
        return indexOfChild(videoView) > -1;
    }

    /**
     * Always attaches the player first. Live with livestatus 4 pauses the player and marks the
     * pusher paused; any other live status clears that mark and starts or resumes; replay starts
     * or resumes without touching the bottom views or pusher state.
     */
    private void updatePlayer() {
        attachVideoView();
        if (liveModel != null) {
            if (liveModel.isLivingStatus()) {//是直播状态
                // Example: onLiveStatusChanged(4) sets livestatus 4, so this branch pauses; action
                // 1 sets it to 2 and the next branch resumes.
                if (liveModel.livestatus == 4) {
                    widgetContainer.hideBottomViews();
                    widgetContainer.setPusherPaused(true);
                    if (videoView != null) {
                        videoView.pause();
                    }
                } else {
                    widgetContainer.hideBottomViews();
                    widgetContainer.setPusherPaused(false);
                    if (videoView != null) {
                        // playModel runs only when isInPlaybackState() is false. Otherwise resume()
                        // is called unless isPlaying() is true. Live and replay use the same rule.
                        if (videoView.isInPlaybackState()){
                            if (!videoView.isPlaying()){
                                videoView.resume();
                            }
                        }else {
                            videoView.playModel(liveModel.toPlayModel());
                        }
                    }
                }
            } else {//录播
                if (videoView != null ) {
                    if (videoView.isInPlaybackState()){
                        if (!videoView.isPlaying()){
                            videoView.resume();
                        }
                    }else {
                        videoView.playModel(liveModel.toPlayModel());
                    }
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The state listener is removed from the shared player before the reference is dropped,
        // so no later holder of the player reaches this page. The play-result listener and the
        // controller are removed, and the player released, only while it is still this page's
        // child; once another page or the float window holds it, it plays on there.
        if (videoView != null) {
            videoView.removeOnStateChangeListener(videoStateListener);
        }
        if (isVideoViewAttached()) {
            videoView.detachPlayResultListener(playTrackListener);
            videoView.setVideoController(null);
            videoView.release();
        }
        // Cleared together with the reference so the next attachment counts its first state 3
        // again.
        hasStartedPlay = false;
        videoView = null;
        // Base cleanup runs last, after the player work above: its onComplete and detachView
        // follow.
        super.onDetachedFromWindow();
    }

    private void attachVideoView() {
        // With no registered player this returns and leaves videoView unchanged.
        VideoView view = VideoViewManager.instance().get("live");
        if (view == null) return;
        // Player is already this page's bottom child: controller and listeners are rebound, and
        // removing before adding keeps the state listener registered once.
        if (getChildAt(0) == view) {
            videoView = (YCVideoView) view;
            videoView.setVideoController(videoController);
            videoView.removeOnStateChangeListener(videoStateListener);
            videoView.addOnStateChangeListener(videoStateListener);
            videoView.setPlayResultListener(playTrackListener);
        } else {
            // When the previous parent is another page of this class, its state listener is
            // removed so that page stops reacting to this player.
            if (view.getParent() instanceof ItemViewLiveRoomLiveAndPlay) {
                ((YCVideoView) view).removeOnStateChangeListener(((ItemViewLiveRoomLiveAndPlay) view.getParent()).videoStateListener);
            }
            PlayStateNames.removeFromParent(view);
            videoView = (YCVideoView) view;
            // Both states are read before the new controller is set and then copied onto it, so
            // its UI starts from the player's current states.
            int mCurrentState = view.getCurrentPlayState();
            int mPlayerState = view.getCurrentPlayerState();
            // Live mode gets only the control listener; replay also hides the top bar, disables
            // gestures and error tips, enables auto adjust and uses playStateListener.
            if (liveModel != null && liveModel.isLivingStatus()) {
                YCStandardVideoController.ConfigBuilder configBuilder = new YCStandardVideoController.ConfigBuilder()
                        .setControlListener(controllerListener)
                        .setLiveMode(true);
                videoController.setConfig(configBuilder);
            } else {
                YCStandardVideoController.ConfigBuilder configBuilder = new YCStandardVideoController.ConfigBuilder()
                        .setLiveMode(false)
                        .setShowTopBar(false)
                        .setCenterViewType(0)
                        .setGestureEnabled(false)
                        .setAutoAdjust(true)
                        .setPlayerControl(playStateListener)
                        .setControlListener(controllerListener)
                        .setShowErrorTip(false);
                videoController.setConfig(configBuilder);
            }
            videoView.setVideoController(videoController);
            videoController.setPlayState(mCurrentState);
            videoController.setPlayerState(mPlayerState);
            videoView.addOnStateChangeListener(videoStateListener);
            videoView.setPlayResultListener(playTrackListener);

            // Index 0 keeps the player beneath the widget container.
            addView(view, 0, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

    }

    /*
     *首次开始播放时上报
     */
    private void reportLiveExposure(LiveModel mbLiveModel) {
        // statReported is cleared on bind. Exposure is therefore reported at most once per bound
        // room, even across reattaches.
        if (mbLiveModel != null && !statReported) {
            // The report carries the live id, source page and tag, whether status equals 2, and
            // the controller's auto-play tag.
            String pageId = liveListener.getSourcePage();
            String location = liveListener.getSourceTag();
            boolean isAutoPlay = videoController.getIsAutoPlayTag();
            PlayStatReporter.reportLiveStart("" + mbLiveModel.liveid, pageId, location, mbLiveModel.status == 2, isAutoPlay);
            statReported = true;
        }

    }

    /***
     * 统计播放结束,直播和录播分为两组数据
     * @param playResult
     */
    private void reportPlayEnd(PlayResult playResult) {
        if (liveModel != null && liveListener != null) {
            String pageId = liveListener.getSourcePage();
            String location = liveListener.getSourceTag();
            boolean isAutoPlay = playResult.isAutoPlay();
            // Live rooms report the play length; replays also report progress and view length.
            if (liveModel.isLivingStatus()) {//直播
                PlayStatReporter.reportLivePlay(playResult.getVideoId(), playResult.getPlayLength(),
                    pageId, location, isAutoPlay);
            } else {
                PlayStatReporter.reportLiveProgress(playResult.getVideoId(), playResult.getProgress(), playResult.getViewlength(),  playResult.getPlayLength(),
                    pageId, location, isAutoPlay);
            }

        }
    }

    @Override
    public void setReleventCarList(List<RelevantCarNewModel> carList) {
        // Each presenter callback from here on runs the base method and then forwards to the
        // container; onMessage and onError forward first.
        super.setReleventCarList(carList);
        widgetContainer.setReleventCarList(carList);
    }

    @Override
    public void showChatMessages(List<LiveChatMsg> msgs, boolean hasMore) {
        super.showChatMessages(msgs, hasMore);
        widgetContainer.showChatMessages(msgs, hasMore);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        widgetContainer.hideLoading();
    }

    @Override
    public void onMessage(LiveChatMsg chatMsg) {
        widgetContainer.onMessage(chatMsg);
        super.onMessage(chatMsg);
    }

    @Override
    public void onLiveStatusChanged(int action) {
        super.onLiveStatusChanged(action);
        // Action 2 returns at once; the rest needs model, listener and presenter. Actions 1 and 4
        // set livestatus to 2 or 4, and any other action reloads the presenter. The float window
        // is told of every action that gets this far.
        if (action == 2){
            //不做处理
            return;
        }
        if (liveModel != null && liveListener != null && presenter != null) {
            if (action == 1) {//推流恢复
                //通过videoView 来操作视频的播放与暂停状态
                liveModel.livestatus = 2;
                // While the float window shows or the page is hidden, only the model changes; the
                // next updatePlayer applies it.
                if (!FloatWindowManager.getInstance().isShowing() && isShown()){
                    updatePlayer();
                }
            }else if (action == 4) {//推流暂停
                liveModel.livestatus = 4;
                if (!FloatWindowManager.getInstance().isShowing() && isShown()){
                    updatePlayer();
                }
            } else {//直播结束
                presenter.onReload();
            }
            FloatWindowManager.getInstance().onLiveStatusChange(action);
        }
    }

    @Override
    public void onError(String errorMsg) {
        widgetContainer.onError(errorMsg);
        super.onError(errorMsg);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        widgetContainer.showLoading();
    }

    @Override
    public void showShareConfig(ShareConfig shareConfig) {
        super.showShareConfig(shareConfig);
        widgetContainer.showShareConfig(shareConfig);
    }

    @Override
    public void showRedPackage(RedPackageActivityModel activityModel) {
        super.showRedPackage(activityModel);
        widgetContainer.showRedPackage(activityModel);
    }

    @Override
    public void appendChatMessage(LiveChatMsg msg) {
        super.appendChatMessage(msg);
        widgetContainer.appendChatMessage(msg);
    }

    @Override
    public void prependChatMessage(LiveChatMsg msg) {
        super.prependChatMessage(msg);
        widgetContainer.prependChatMessage(msg);
    }

    @Override
    public void onPlayerStateChanged(int action) {
        super.onPlayerStateChanged(action);
        widgetContainer.onPlayerStateChanged(action);
    }

    @Override
    public void setOnlineCount(int count) {
        super.setOnlineCount(count);
        widgetContainer.setOnlineCount(count);
    }
}
