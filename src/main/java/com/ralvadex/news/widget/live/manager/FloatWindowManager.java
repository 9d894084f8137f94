/*
 * Shared controller that moves one live video player between the live room and a floating overlay
 * window. init turns app lifecycle events from LifecycleFloatWindow into show and hide calls.
 * ensurePlayer lazily builds the player, its float controller and the floating layout.
 * showIfAllowed passes a chain of gates before moving the player into the overlay, and
 * hideWithReason takes it back out. The room supplies live data through LiveRoomListener,
 * onRoomReturn re-arms the gates, and destroy tears everything down so the next ensurePlayer
 * starts fresh.
 */
package com.ralvadex.news.widget.live.manager;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.FloatVideoViewController;
import com.ralvadex.libcommon.LibCommonInit;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.FloatWindowPermissionActivity;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.comm.util.LogUtil;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.untils.OverlayPermissionUtils;
import com.dueeeke.videoplayer.player.VideoViewManager;
import presenter2.PlayStateNames;

public class FloatWindowManager implements FloatWindowController {
    private static final String REASON_REENTER_ROOM = "重回直播间";

    /**
     * These values serve permissionState; liveStateDecision reuses STATE_BLOCKED (-1) and
     * STATE_IDLE (0, meaning not yet decided).
     */
    public static final int STATE_BLOCKED = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_SHOWN = 1;

    /**
     * Starts at 0 and is decided once on the first show attempt from roomListener.isLiveRunning().
     * onRoomReturn clears it back to 0 so the next attempt asks again.
     */
    private int liveStateDecision; // -1 - 不显示小窗  /  1-显示小窗

    /**
     * While this is STATE_IDLE or STATE_SHOWN, a missing overlay permission opens the permission
     * screen. Any other value, such as STATE_BLOCKED set through setPermissionState, suppresses
     * that prompt.
     */
    private int permissionState; // 1-已经获取到权限

    private LifecycleFloatWindow lifecycleWindow;
    private FloatVideoViewController floatController;

    private LiveRoomListener roomListener;

    private YCVideoView videoView;
    private FollowTouchLayout floatLayout;
    private boolean floatEnabled;
    private boolean showing;
    /**
     * Set by the close button and cleared only in onRoomReturn; while true, every show request is
     * refused.
     */
    private boolean closedByUser;
    private boolean backgroundSuppressed = false;


    private static final String REASON_ROOM_DESTROYED = "直播间销毁";
    private static final String REASON_WINDOW_CLICK = "小窗点击";
    private static final String REASON_APP_BACKGROUND = "APP进入后台";
    private static final String REASON_BLACKLISTED = "在黑名单中";

    private FloatWindowManager() {
        permissionState = 0;
    }

    /**
     * The holder class is initialised by the JVM on first access, so the instance is created
     * lazily and only once.
     */
    public static FloatWindowManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Must run before lifecycle events can drive the window; the LifecycleFloatWindow constructor
     * registers itself with the application.
     */
    public void init(Application application) {
        LifecycleFloatWindow.ActivityFilter filter = new LiveActivityFilter();
        LifecycleFloatWindow.Callback filterCallback = new LifecycleFloatWindow.Callback() {

            @Override
            public void onShowRequested() {
                showIfAllowed();
            }



            @Override
            public void onBlacklisted() {
                hideWithReason(REASON_BLACKLISTED);
            }


            @Override
            public void onForegroundRestored() {

            }

            @Override
            public void onEnterBackground() {

                // Nothing in this class sets backgroundSuppressed, so the window hides whenever
                // the app goes to the background.
                if (!backgroundSuppressed) {
                    hideWithReason(REASON_APP_BACKGROUND);
                }

            }
        };

        this.lifecycleWindow = new LifecycleFloatWindow(application, filterCallback, filter);
    }


    @Override
    public void ensurePlayer() {
        if(videoView == null){
            videoView = new YCVideoView(LibCommonInit.getContext());
            videoView.setBackgroundColor(Color.BLACK);
            VideoViewManager.instance().add(videoView, "live");

            createFloatView();
        }

    }

    public YCVideoView getVideoView() {
        return videoView;
    }

    /**
     * Builds the overlay pieces that showIfAllowed and updatePlayback later check for null.
     */
    private void createFloatView() {

        floatController = new FloatVideoViewController(LibCommonInit.getContext());
        floatController.setOnActionClick(new FloatVideoViewController.OnActionClickListener() {
            @Override
            public void onCloseClick() {
                hideWithReason("关闭按钮点击");
                // The flag is set after hiding, so it blocks later show requests but not this
                // hide.
                closedByUser = true;

                FloatWindowTracker.logClose();
            }

            @Override
            public void onWindowClick() {

                // The room activity is opened with FLAG_ACTIVITY_NEW_TASK because the application
                // context used here is not an Activity.
                Intent intent = new Intent(LibCommonInit.getContext(), WatchLiveActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                LibCommonInit.getContext().startActivity(intent);
                hideWithReason(REASON_WINDOW_CLICK);
                if (roomListener != null) {
                    LiveModel liveModel = roomListener.getLiveModel();
                    if (liveModel != null) {
                        FloatWindowTracker.logClick(liveModel.liveid + "");
                    }

                }
            }
        });


        floatLayout = new FollowTouchLayout(LibCommonInit.getContext()) {

            @Override
            public ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams params) {

                int w = ResourceUtils.dp2px(126.0F);
                int h = ResourceUtils.dp2px(224.0F);

                params.width = w;
                params.height = h;

                if (params instanceof WindowManager.LayoutParams) {

                    float x = ResourceUtils.getScreenWidth() - params.width - ResourceUtils.dp2px(20.0F);
                    float y = ResourceUtils.getScreenHeight() - params.height - ResourceUtils.dp2px(92.0F);


                    ((WindowManager.LayoutParams) params).x = (int) x;
                    ((WindowManager.LayoutParams) params).y = (int) y;
                }

                return params;
            }
        };

        floatLayout.setRadius(10);

    }


    @Override
    public boolean isShowing() {
        return showing;
    }



    @Override
    public void showIfAllowed() {

        if (!floatEnabled) {
            logDebug("不需要显示小窗：直播间关闭中或者已销毁，mEnableFloatWindow ");
            return;
        }

        if (closedByUser) {
            logDebug("不需要显示小窗：用户手动关闭小窗  mHasCloseByUser");
            return;
        }

        if (showing) { //已经显示
            logDebug("不需要显示小窗：已经显示了小窗，mFloatWindowLayoutContainer.isShowing()");
            return;
        }

        if (videoView == null || floatController == null || floatLayout == null) {
            logDebug("不需要显示小窗：请先调用onLiveRoomCreate");
            return;
        }

        // With no room listener set, the live-state gate is skipped entirely.
        if (roomListener != null) {
            if (liveStateDecision == 0) {
                liveStateDecision = roomListener.isLiveRunning() ? 1 : -1;
                logDebug("检查直播间状态，决定是否要显示小窗 = " + liveStateDecision);
            }

            if (liveStateDecision == FloatWindowManager.STATE_BLOCKED) {
                logDebug("不需要显示小窗：直播间状态决定不显示小窗！");
                return;
            }

        }

        try {
            // A null context counts as having no permission, so the show is refused.
            if (LibCommonInit.getContext() == null || !OverlayPermissionUtils.canShowOverlay(LibCommonInit.getContext())) {
                logDebug("不需要显示小窗：没有权限");
                if (permissionState == FloatWindowManager.STATE_IDLE || permissionState == FloatWindowManager.STATE_SHOWN) {
                    FloatWindowPermissionActivity.start(LibCommonInit.getContext());
                }
                return;
            }

            // showing is set before the player is attached, so if any later step throws, the
            // catch's hideWithReason still runs the teardown instead of returning early.
            permissionState = FloatWindowManager.STATE_SHOWN;
            showing = true;

            // A view can have only one parent, so the player is detached from the room first.
            PlayStateNames.removeFromParent(videoView);

            videoView.setVideoController(floatController);
            // The controller is brought up to date with the player's current states, so its UI
            // matches playback that was already running.
            int playState = videoView.getCurrentPlayState();
            int playerState = videoView.getCurrentPlayerState();
            floatController.setPlayState(playState);
            floatController.setPlayerState(playerState);


            floatLayout.addView(videoView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            updatePlayback();

            floatLayout.show();

            logDebug("showFloatWindow");

            if (roomListener != null) {
                roomListener.onFloatShown();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            logDebug(ex.getMessage());
            hideWithReason("触发小窗异常");
        }
    }


    /**
     * Starts, resumes or pauses the player according to the room's LiveModel, and returns quietly
     * when the player, listener, controller or model is missing. A living room with livestatus 4
     * shows the pause tip and pauses. Any other state hides the tip, then resumes if the player is
     * already in a playback state, or otherwise starts the model from scratch.
     */
    public void updatePlayback() {

        if (videoView == null || roomListener == null || floatController == null) {
            return;
        }

        LiveModel liveModel = roomListener.getLiveModel();

        if (liveModel == null) {
            return;
        }

        if (liveModel.isLivingStatus()) {
            if (liveModel.livestatus == 4) {

                floatController.showTip(ResourceUtils.getString(R.string.news_live_is_pause_please_wait_shoart));
                if (videoView != null) {
                    videoView.pause();
                }

            } else {

                floatController.hideTip();

                if (videoView.isInPlaybackState()) {
                    videoView.resume();
                } else {

                    LiveModel model = roomListener.getLiveModel();
                    if (model != null) {
                        videoView.playModel(model.toPlayModel());
                    }
                }

            }
        } else {
            floatController.hideTip();
            if (videoView.isInPlaybackState()) {
                videoView.resume();
            } else {
                videoView.playModel(liveModel.toPlayModel());
            }
        }
        // Keep-screen-on is turned off on each path that reaches here, since the player now sits
        // in the small window.
        if (videoView != null) {
            videoView.setKeepScreenOnWrapper(false);
        }

    }

    /**
     * Lets the permission screen report its outcome; see permissionState for the effect of each
     * value.
     */
    public void setPermissionState(int permissionState) {
        this.permissionState = permissionState;
    }

    @Override
    public void hideWithReason(String reason) {

        LogUtil.logDebug(reason);

        if (!showing) {
            return;
        }

        if (floatLayout != null) {
            floatLayout.dismiss();
        }

        // A window tap or a return to the room keeps the stream playing, because the same player
        // continues in the full room. Every other reason pauses it.
        if (!REASON_WINDOW_CLICK.equals(reason) && !REASON_REENTER_ROOM.equals(reason) && videoView != null) {
            videoView.pause();
        }

        PlayStateNames.removeFromParent(videoView);

        showing = false;
    }


    @Override
    public void onRoomReturn() {

        hideWithReason(REASON_REENTER_ROOM);

        floatEnabled = true;
        closedByUser = false;
        liveStateDecision = FloatWindowManager.STATE_IDLE;

        if (permissionState != FloatWindowManager.STATE_SHOWN) {
            permissionState = FloatWindowManager.STATE_IDLE;
        }

    }


    @Override
    public void destroy() {

        hideWithReason(REASON_ROOM_DESTROYED);

        if (videoView != null) {
            videoView.setVideoController(null);
            videoView.pause();
            videoView.release();
            PlayStateNames.removeFromParent(videoView);
            VideoViewManager.instance().releaseByTag("live");
            videoView = null;
        }

        floatEnabled = false;
        roomListener = null;

        if (floatLayout != null) {
            floatLayout.removeSelf();
            floatLayout = null;
        }

        floatController = null;

    }


    public void setFloatEnabled(boolean floatEnabled) {
        this.floatEnabled = floatEnabled;
    }

    public void setRoomListener(LiveRoomListener roomListener) {
        this.roomListener = roomListener;
    }

    private void logDebug(String message) {
        LogUtil.logInfo("LiveRoomXiaoChuang", message);
    }


    /**
     * Acts only while the window is showing. Statuses 1 and 4 both go to updatePlayback, which
     * reads the status from the LiveModel rather than this argument. Status 3 shows the finished
     * tip and pauses; other values are only logged.
     */
    public void onLiveStatusChange(int liveStatus) {

        logDebug("socket notifyLiveRoomLiveStatusChange =  " + liveStatus);

        if (floatController == null || !showing) {
            return;
        }

        if (liveStatus == 1) { // 直播中
            updatePlayback();
        } else if (liveStatus == 4) { // 暂停了
            updatePlayback();
        } else if (liveStatus == 3) { // 结束
            floatController.showTip(ResourceUtils.getString(R.string.news_live_complete));
            if (videoView != null) {
                videoView.pause();
            }
        }

    }

    private static class InstanceHolder {
        private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    }

    /**
     * Implemented by the live room to report whether it is live and to supply the current
     * LiveModel; onFloatShown is called after each successful show.
     */
    public interface LiveRoomListener {
        boolean isLiveRunning();

        float getFloatRatio();

        void onFloatRestored();

        void onFloatShown();

        LiveModel getLiveModel();
    }

}
