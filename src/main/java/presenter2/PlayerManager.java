/*
 * Process-wide singleton that owns one YCVideoView and its controller, moves playback between
 * containers, and remembers positions per videoId. startPlayback goes through attachPlayer to
 * addPlayerView. That step releases the current player, which saves its position, then builds a
 * new view and controller inside the target container and plays the model from any saved position.
 * release tears everything down and resets the play index. The other methods are null-guarded
 * calls on the view, so after release they do nothing or return defaults. Positions live in an
 * LruProgressStore, which the class also exposes by implementing ProgressStore.
 */
package presenter2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

public class PlayerManager implements ProgressStore {

    /**
     * Marks that nothing is attached; release sets playIndex back to it.
     */
    public static final int INVALID_INDEX = -100;

    private YCVideoView videoView;

    private YCStandardVideoController controller;

    private ViewGroup container;

    private int playIndex = INVALID_INDEX;

    private YCPlayerModel currentModel;

    /**
     * Stops the network receiver from being registered more than once across player rebuilds; it
     * is set only after registration succeeds.
     */
    private boolean receiverRegistered = false;

    private ProgressStore progressStore = new LruProgressStore();

    private PlayerManager() {}

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * creates INSTANCE exactly once.
     */
    private static class PlayerManagerHolder {
        private static final PlayerManager INSTANCE = new PlayerManager();
    }

    public static PlayerManager getInstance() {
        return PlayerManagerHolder.INSTANCE;
    }

    /**
     * container must not be null, because attachPlayer reads its size before addPlayerView checks
     * for null.
     */
    public void startPlayback(ViewGroup container, YCPlayerModel model, int playIndex, PlayerEventListener listener,
                              PlayerControl3 control) {
        attachPlayer(playIndex, container, model, listener, control);
    }

    public boolean isPlayingVideo() {
        if (videoView != null) {
            return videoView.isPlaying();
        }
        return false;
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            // Starts only when the view is not already playing.
            if (!videoView.isPlaying()) {
                videoView.start();
            }
        }
    }

    public void stopController() {
        if (controller != null) {
            controller.onVideoStop();
        }
    }

    public void seekTo(long time) {
        if (videoView != null) {
            videoView.seekTo(time);
        }
    }

    /**
     * Both buffer queries return a fixed 0 whatever the view holds.
     */
    public float getBufferedPosition() {
        return 0;
    }

    public int getBufferedPercent() {
        return 0;
    }

    /**
     * Unlike resume, this calls start even when the view is already playing.
     */
    @Deprecated
    public void restart() {
        if (videoView != null) {
            videoView.start();
        }
    }

    private void attachPlayer(int playIndex, ViewGroup container, YCPlayerModel model, PlayerEventListener listener,
                              PlayerControl3 control) {
        // The view is sized to the container's current width and height, which are 0 before the
        // container has been laid out.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(container.getWidth(), container.getHeight());
        addPlayerView(container, params, model, playIndex, listener, control);
    }

    // Moves the player into the given container and starts the model from its saved position
    private void addPlayerView(ViewGroup targetContainer, ViewGroup.LayoutParams params, YCPlayerModel model,
                               int playIndex, PlayerEventListener listener, PlayerControl3 control) {
        if (targetContainer == null) {
            return;
        }
        // Asking for the container already in use returns at once, so the new model, listener and
        // index are ignored and the current playback carries on.
        if (container == targetContainer) {
            return;
        }
        // release saves the old position and nulls videoView, so the branch below runs on every
        // call that gets this far.
        release();
        if (videoView == null) {
            Context context = targetContainer.getContext();
            // Returning here leaves the manager released, with no view.
            if (context == null) {
                return;
            }
            // The receiver is registered once per process, on the first view creation.
            registerNetworkReceiver(context);
            videoView = new YCVideoView(context);
            controller = new YCStandardVideoController.ConfigBuilder().setPlayerControl(control)
                    .setShowTopBar(false).build(context);
            videoView.setVideoController(controller);
            targetContainer.addView(videoView, params);
            container = targetContainer;
        }
        videoView.setPlayResultListener(listener);
        currentModel = model;
        // The saved position is looked up by model.videoId, so model must not be null; 0 means no
        // entry, and playback starts from the beginning.
        long startSeekTo = progressStore.getSavedPosition(model.videoId);
        if (startSeekTo > 0) {
            videoView.setStartSeekTo(startSeekTo);
        }
        videoView.playModel(model);
        // The index is recorded only after playModel, so an early return leaves INVALID_INDEX from
        // release.
        this.playIndex = playIndex;
    }

    private void registerNetworkReceiver(Context context) {
        if (receiverRegistered) {
            return;
        }
        try {
            // On each connectivity or Wi-Fi change the receiver calls isPlayingState and discards
            // the result.
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    isPlayingState();
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            // Registering on the application context keeps the receiver tied to the process rather
            // than to one activity.
            context.getApplicationContext().registerReceiver(broadcastReceiver, intentFilter);
            receiverRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCompleted() {
        return videoView != null && videoView.getCurrentPlayState() == YCVideoView.STATE_PLAYBACK_COMPLETED;
    }

    public boolean isPlayingState() {
        return videoView != null && videoView.isInPlaybackState();
    }

    public void onStart() {
    }

    public YCPlayerModel getCurrentModel() {
        return currentModel;
    }

    public boolean isReleased() {
        return videoView == null;
    }

    public float getPositionSeconds() {
        if (videoView != null) {
            long currentPosition = videoView.getCurrentPosition();
            // Float division keeps the fraction: 2999 ms gives 2.999.
            return currentPosition / 1000f;
        }
        return 0f;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void release() {
        // Full screen is left first, while videoView still exists to query.
        exitFullScreen();
        if (videoView != null) {
            if (currentModel != null) {
                // The position is read before videoView.release, so it comes from the live view.
                progressStore.savePosition(currentModel.videoId, videoView.getCurrentPosition());
            }
            videoView.release();
            PlayStateNames.removeFromParent(videoView);
            videoView = null;
        }
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
        // Clearing container means a later startPlayback into the same container rebuilds instead
        // of returning early.
        currentModel = null;
        container = null;
        playIndex = INVALID_INDEX;
    }

    public void exitFullScreen() {
        if (videoView != null) {
            if (videoView.isFullScreen()) {
                videoView.stopFullScreen();
            }
            // Any exception, including one from a null activity, is swallowed, so the orientation
            // reset is best-effort.
            try {
                Activity activity = ExtraBtnUtils.unwrapActivity(videoView.getContext());
                // Portrait is requested whenever the activity is in any other orientation, even if
                // the view was not in full screen.
                if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } catch (Exception ignored) {
            }
        }
    }

    public boolean isFullScreen() {
        return videoView != null && videoView.isFullScreen();
    }

    @Override
    public void savePosition(String key, long savePosition) {
        progressStore.savePosition(key, savePosition);
    }

    @Override
    public long getSavedPosition(String uniqueKey) {
        return progressStore.getSavedPosition(uniqueKey);
    }

    /**
     * Stores the current position without releasing the player; nothing is saved once the manager
     * is released or has no model.
     */
    public void savePositionIfNeeded() {
        if (!isReleased()) {
            if (currentModel != null) {
                savePosition(currentModel.videoId, videoView.getCurrentPosition());
            }
        }
    }

    /**
     * Leaves playback speed unchanged and only returns this for chaining.
     */
    public PlayerManager setSpeed(float speed) {
        return this;
    }

}
