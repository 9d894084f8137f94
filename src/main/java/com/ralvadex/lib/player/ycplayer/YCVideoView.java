/*
 * Extends the base VideoView to play YCPlayerModel items through TXPlayerFactory and
 * TXViewFactory, while tracking watch time and an optional play queue. playModel is the entry
 * point: it releases the previous playback, locates the model in the queue, chooses the URL, tells
 * the bound controller and starts or resumes play. setPlayState drives the PlayTimeRecorder and,
 * on state 5, reports a PlayResult and advances to the next queued model; release, playNext and
 * detachPlayResultListener also report before moving on. startSeekPosition is consumed once,
 * either in initPlayer or at state 2.
 */
package com.ralvadex.lib.player.ycplayer;

import presenter2.PlayerEventListener;
import presenter2.PlayerViewCallbacks;
import presenter2.PlaylistController;
import presenter2.PlayTimeRecorder;
import presenter2.PlayStateNames;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.lib.player.ycplayer.txsdkimple.TXPlayerFactory;
import com.ralvadex.lib.player.ycplayer.txsdkimple.TXPlayerImpl;
import com.ralvadex.lib.player.ycplayer.txsdkimple.TXViewFactory;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

public class YCVideoView extends VideoView implements PlaylistController {

    public static final String VIEW_LOG_TAG = "YcVideoView";

    /**
     * 视频控制器的回调
     */
    private PlayerViewCallbacks playerController;

    /**
     * 当前正在播放的多媒体对象的信息
     */
    private YCPlayerModel currentModel;

    /**
     * 播放结果的监听器
     */
    private PlayerEventListener playResultListener;

    /**
     * The queue that playModel and getNextPlayerModel walk; it is the caller's list, so when
     * playModel clears it the list passed in is emptied too.
     */
    private List<YCPlayerModel> nextPlayList;

    /**
     * Index of the current model in nextPlayList, or -1 after setNextPlayList so that the next
     * model is element 0; for a 3-item list, index 1 gives element 2 next and index 2 gives none.
     */
    private int nextPlayIndex;

    /**
     * 开始播放时，seek到的位置
     */
    private Long startSeekPosition;

    /**
     * 播放时间的记录器
     */
    private PlayTimeRecorder playTimeRecorder;

    public YCVideoView(@NonNull Context context) {
        this(context, null);
    }

    public YCVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public YCVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The container starts transparent; setPlayState turns it black at state 3 and back to
        // transparent at state 0.
        mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
        setPlayerFactory(new TXPlayerFactory());
        setRenderViewFactory(new TXViewFactory());
        playTimeRecorder = new PlayTimeRecorder();

    }

    @Override
    public void playModel(YCPlayerModel model) {
        if (model == null) {
            return;
        }
        // Releasing first lets release() report the outgoing model's PlayResult before
        // currentModel is replaced.
        release();
        // A model found in the queue moves nextPlayIndex to its position; any other model empties
        // the queue, so once it ends getNextPlayerModel returns null.
        if (nextPlayList != null){
            if(!nextPlayList.contains(model)){
                nextPlayIndex = 0;
                nextPlayList.clear();
            } else {
                nextPlayIndex = nextPlayList.indexOf(model);
            }
        }
        currentModel = model;
        String url = model.videoURL;
        if (playerController != null) {
            playerController.bindModel(model);
            // The controller's chosen quality URL replaces model.videoURL when it is non-empty.
            IVideoQuality quality = playerController.getCurrentQualityInfo();
            if (quality != null && !TextUtils.isEmpty(quality.getQualityUrl())) {
                url = quality.getQualityUrl();
            }
        }
        setUrl(url);
        // When the controller is already in its playing state, start() is not called here. Only the
        // else branch calls it.
        if (playerController != null && playerController.isPlayingState()) {
            // When canAirPlay is false, the controller gets model.refuseAirPlayReason through
            // setUrl and progress 0 instead of a resume.
            if (model.canAirPlay) {
                playerController.onVideoResume();
            } else {
                playerController.setUrl(model.refuseAirPlayReason);
                playerController.onProgress(0);
                playerController.playModel(model);
            }
        } else {
            if (playerController != null) {
                playerController.playModel(model);
            }
            start();
        }
        // The saved speed applies only when isLiving and isAdVideo are both false; otherwise the
        // speed is forced to 1.0.
        if (mMediaPlayer != null) {
            if (!currentModel.isLiving && !currentModel.isAdVideo) {
                mMediaPlayer.setSpeed(PlayerSettings.getInstance().getPlaybackSpeed());
            } else {
                mMediaPlayer.setSpeed(1.0f);
            }
        }
        if (playResultListener != null) {
            playResultListener.onModelChanged(model);
        }
    }

    public void setNextPlayList(List<YCPlayerModel> nextList) {
        // -1 makes getNextPlayerModel return element 0 of the new list.
        nextPlayIndex = -1;
        nextPlayList = nextList;
    }

    /**
     * Null or empty lists are ignored; otherwise the first element is played, and playModel finds
     * it at index 0.
     */
    public void playList(List<YCPlayerModel> nextList) {
        if (nextList != null && nextList.size() > 0) {
            nextPlayList = nextList;
            nextPlayIndex = 0;
            playModel(nextPlayList.get(0));
        }
    }

    @Override
    public void setStartSeekTo(long position) {
        // Only stored here; initPlayer or state 2 in setPlayState consumes it and sets it back to
        // null.
        startSeekPosition = position;
    }

    public void setPlayResultListener(PlayerEventListener playResultListener) {
        this.playResultListener = playResultListener;
    }

    /**
     * Acts only when the same listener instance is passed: it receives one final result with false
     * and is then removed.
     */
    public void detachPlayResultListener(PlayerEventListener changedListener) {
        if (playResultListener != null && changedListener != null) {
            if (playResultListener == changedListener) {
                PlayResult result = buildPlayResult(true);
                if (result != null) {
                    playResultListener.onPlayResult(result, false);
                }
                playResultListener = null;
            }
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            // If 3 arrives while the window is not visible, pause() is called unless the controller
            // reports the completed state.
            case 3:
                setPlayState(3);
                if (mPlayerContainer.getWindowVisibility() != VISIBLE) {
                    if (playerController == null || !playerController.isCompletedState()) {
                        pause();
                    }
                }
                break;
            case 701:
                // Codes 701 and 702 map to play states 6 and 7; 10001 passes extra to the render
                // view as the rotation.
                setPlayState(6);
                break;
            case 702:
                setPlayState(7);
                break;
            case 10001:
                if (mRenderView != null) {
                    mRenderView.setVideoRotation(extra);
                }
                break;
        }
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        //如果有保存着的跳转播放时间，设置为起播时间
        if (mMediaPlayer instanceof TXPlayerImpl) {
            TXVodPlayer vodPlayer = ((TXPlayerImpl) mMediaPlayer).getVodPlayer();
            if (vodPlayer != null) {
                if (startSeekPosition != null) {
                    vodPlayer.setStartTime(startSeekPosition / 1000.0f);
                    startSeekPosition = null;
                } else {
                    vodPlayer.setStartTime(0);
                }
            }
        }
    }

    @Override
    protected void setPlayState(int playState) {
        Log.d(VIEW_LOG_TAG, "setPlayState: " + PlayStateNames.getName(playState));
        super.setPlayState(playState);
        switch (playState) {
            case 0://闲置状态
                playTimeRecorder.reset();
                mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
                break;
            case 2:
                // Seeks here only if initPlayer did not already consume the position, for example
                // with a player that is not TXPlayerImpl.
                if (startSeekPosition != null) {
                    seekTo(startSeekPosition.longValue());
                    startSeekPosition = null;
                }
                break;
            case 3:
                mPlayerContainer.setBackgroundColor(Color.BLACK);
                // The recorder runs from state 3 until state 4 or 5, so the reported play length
                // counts only time spent in state 3.
                playTimeRecorder.start();
                break;
            case 4:
                playTimeRecorder.pause();
                break;
            case 5:
                playTimeRecorder.pause();
                // The finished item is reported with true only when time was recorded; the queue
                // then advances through playModel, whose release call finds the timer already
                // reset.
                if (playResultListener != null) {
                    PlayResult result = buildPlayResult(true);
                    if (result != null && result.getPlayLength() > 0) {
                        playResultListener.onPlayResult(result, true);
                    }
                }
                //播放结束后，播放下一个
                YCPlayerModel nextModel = getNextPlayerModel();
                if (nextModel != null) {
                    playModel(nextModel);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setVideoController(@Nullable BaseVideoController mediaController) {
        super.setVideoController(mediaController);
        // Controllers that do not implement PlayerViewCallbacks clear playerController, so every
        // controller callback in this class is skipped.
        if (mediaController instanceof PlayerViewCallbacks) {
            playerController = (PlayerViewCallbacks) mediaController;
        } else {
            playerController = null;
        }
    }

    public void resetPlayTime() {
        playTimeRecorder.reset();
    }

    public long getReocrdPlayTime() {
        return playTimeRecorder.getPlayTime();
    }

    private PlayResult buildPlayResult(boolean resetTimer) {
        // Returns null when mMediaPlayer is null or no time has been recorded. The timer is reset only
        // when a result is built. With no current model, the id is "-1" and the type is -1.
        PlayResult result;
        if (mMediaPlayer == null) { // 已经reset的情况
            return null;
        }
        // isAutoPlay stays true when no controller is bound.
        boolean isAutoPlay = true;
        if (playerController != null) { //判断是否手动播放
            isAutoPlay = playerController.getIsAutoPlayTag();
        }
        long playLength = getReocrdPlayTime();
        if (playLength > 0) {
            result = new PlayResult(
                    currentModel != null ? currentModel.videoId : "-1",
                    currentModel != null ? currentModel.videoType : -1,
                    mMediaPlayer.getCurrentPosition(),
                    mMediaPlayer.getDuration(),
                    playLength,
                    isAutoPlay);
        } else {
            return null;
        }
        if (resetTimer) {
            resetPlayTime();
        }
        return result;
    }

    public boolean checkMobileNetwork() {
        // Returns false without touching the controller when showNetWarning() is false.
        if (showNetWarning()) {
            Log.d(VIEW_LOG_TAG, "checkMobileAndShow: ");
            boolean isFullScreen = isFullScreen();
            // Pausing happens only in full screen with a player present; the same flag is pushed
            // to the controller and returned.
            if (isFullScreen && mMediaPlayer != null) {
                pause();
            }
            if (playerController != null) {
                playerController.setFullScreen(isFullScreen);
            }
            return isFullScreen;
        }
        return false;
    }

    @Override
    public YCPlayerModel getCurrentPlayerModel() {
        return currentModel;
    }

    @Override
    public YCPlayerModel getNextPlayerModel() {
        // The check covers both ends: index -1 yields element 0, and the last index yields null.
        if (nextPlayList != null && nextPlayIndex + 1 >= 0 && nextPlayIndex + 1 < nextPlayList.size()) {
            return nextPlayList.get(nextPlayIndex + 1);
        }
        return null;
    }

    @Override
    public void switchQuality(@Nullable IVideoQuality quality) {
        if (quality == null) {
            return;
        }
        String url = quality.getQualityUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if(mMediaPlayer instanceof TXPlayerImpl){
            // The position is divided by 1000, so 42500 becomes 42.5, and TXVodPlayer restarts the
            // new URL from that start time.
            float startTime = mMediaPlayer.getCurrentPosition()/1000.0f;
            setUrl(url);
            mMediaPlayer.setDataSource(url,null);
            TXVodPlayer player = ((TXPlayerImpl) mMediaPlayer).getVodPlayer();
            player.stopPlay(false);
            player.setStartTime(startTime);
            mCurrentPosition = 0;
            player.startPlay(url);
            // Setting the start time back to 0 after startPlay keeps later plays from reusing the
            // switch position.
            player.setStartTime(0);
        } else {
            setUrl(url);
            replay(false);
        }
    }

    @Override
    public void onQualityChanged(@Nullable IVideoQuality quality) {
        if (quality == null) {
            return;
        }
        String url = quality.getQualityUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Unlike switchQuality, only the URL is stored and playback is not restarted.
        setUrl(url);
    }

    @Override
    public void playNext() {
        // Reports with true as natural completion does, then plays the next queued model if any;
        // playModel's own release then finds no recorded time.
        if (playResultListener != null) {
            PlayResult result = buildPlayResult(true);
            if (result != null && result.getPlayLength() > 0) {
                playResultListener.onPlayResult(result, true);
            }
        }
        YCPlayerModel nextModel = getNextPlayerModel();
        if (nextModel != null) {
            playModel(nextModel);
        }
    }

    public void setKeepScreenOnWrapper(boolean on) {
        // Both wrappers accept a null container; the getter then returns false.
        if (mPlayerContainer != null) {
            mPlayerContainer.setKeepScreenOn(on);
        }
    }

    public boolean getKeepScreenOnWrapper() {
        if (mPlayerContainer != null) {
            return mPlayerContainer.getKeepScreenOn();
        }
        return false;
    }

    @Override
    public boolean showNetWarning() {
        return super.showNetWarning();
    }

    @Override
    public void release() {
        // The result is sent with false before super.release(), while mMediaPlayer is still set.
        if (mMediaPlayer != null) {
            if (playResultListener != null) {
                PlayResult result = buildPlayResult(true);
                if (result != null && result.getPlayLength() > 0) {
                    playResultListener.onPlayResult(result,false);
                }
            }
        }
        super.release();
    }

}
