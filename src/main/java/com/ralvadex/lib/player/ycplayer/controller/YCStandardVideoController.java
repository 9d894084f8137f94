/*
 * Implements the player-view callbacks on top of the base video controller, and keeps only three
 * pieces of its own state: the ConfigBuilder given through setConfig or build, the last model
 * handed to bindModel or playModel, and the auto-play flag. The play-state queries read the base
 * class's current play state, so they follow whatever the base controller records. ConfigBuilder
 * collects display options through chained setters, and build(context) creates a controller that
 * already holds that builder. destroy drops the model and swaps the config for a fresh default
 * builder, so the listener and player control the old builder held are no longer referenced.
 */
package com.ralvadex.lib.player.ycplayer.controller;

import presenter2.PlayerControl3;
import presenter2.PlayerViewCallbacks;
import presenter2.Resettable;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;

/**
 * The player's standard controls, as a plain stand-in: the picture is the player's (a device's)
 * work, so this keeps the play state, the model and whether playback started by itself, and
 * shows no controls of its own. A ConfigBuilder says which controls a screen wants.
 */
public class YCStandardVideoController extends BaseVideoController implements PlayerViewCallbacks {

    /**
     * Holds a default builder until setConfig or build replaces it, so the field is set from
     * construction; destroy puts a fresh default builder back.
     */
    private ConfigBuilder config = new ConfigBuilder();
    /**
     * bindModel and playModel both write this field, so whichever of them is called last wins;
     * destroy sets it to null.
     */
    private YCPlayerModel model;
    /**
     * Starts true until setIsAutoPlayTag changes it; destroy does not reset it, so the flag
     * carries over past a destroy.
     */
    private boolean autoPlay = true;

    public YCStandardVideoController(Context context) {
        super(context);
    }

    public YCStandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfig(ConfigBuilder config) {
        this.config = config;
    }

    /**
     * Lets go of the model and the screen's listeners.
     */
    public void destroy() {
        model = null;
        // A new builder rather than null, so config stays usable after destroy while the old
        // builder's listener and player control are let go.
        config = new ConfigBuilder();
    }

    @Override
    public void bindModel(YCPlayerModel model) {
        this.model = model;
    }

    @Override
    public void setUrl(String url) {
    }

    @Override
    public void onPlayStateChanged(boolean playing, int action) {
    }

    @Override
    public void playModel(YCPlayerModel model) {
        // Only records the model, exactly as bindModel does; nothing here starts playback.
        this.model = model;
    }

    @Override
    public boolean canSwitchQuality(IVideoQuality quality) {
        // Reports every quality as not switchable.
        return false;
    }

    @Override
    public void switchQuality(IVideoQuality quality) {
    }

    @Override
    public void onProgress(int percent) {
    }

    @Override
    public void onBuffering(int percent, boolean buffering) {
    }

    @Override
    public void setFullScreen(boolean start) {
    }

    @Override
    public void onPlayComplete() {
    }

    @Override
    public void setIsAutoPlayTag(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoResume() {
    }

    @Override
    public void onVideoStop() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public boolean isPlayingState() {
        // True only while the inherited current play state equals VideoView.STATE_PLAYING; any
        // other state gives false.
        return mCurrentPlayState == VideoView.STATE_PLAYING;
    }

    @Override
    public boolean getIsAutoPlayTag() {
        return autoPlay;
    }

    @Override
    public IVideoQuality getCurrentQualityInfo() {
        // No quality is tracked, so callers get null and must handle it.
        return null;
    }

    @Override
    public boolean isCompletedState() {
        // True only in the base controller's playback-completed state.
        return mCurrentPlayState == VideoView.STATE_PLAYBACK_COMPLETED;
    }

    /**
     * Which controls a screen wants; the setters chain.
     */
    public static class ConfigBuilder {
        /**
         * liveMode, autoAdjust, centerViewType and style start at false or 0, while the show and
         * gesture flags start at true.
         */
        boolean liveMode;
        boolean showTopBar = true;
        boolean showBottomBar = true;
        boolean showFullScreen = true;
        boolean gestureEnabled = true;
        boolean autoAdjust;
        boolean showErrorTip = true;
        int centerViewType;
        int style;
        /**
         * Both stay null unless their setters are called; nothing in this class requires them.
         */
        Resettable controlListener;
        PlayerControl3 playerControl;

        public ConfigBuilder setLiveMode(boolean liveMode) {
            this.liveMode = liveMode;
            return this;
        }

        public ConfigBuilder setShowTopBar(boolean showTopBar) {
            this.showTopBar = showTopBar;
            return this;
        }

        public ConfigBuilder setShowBottomBar(boolean showBottomBar) {
            this.showBottomBar = showBottomBar;
            return this;
        }

        public ConfigBuilder setShowFullScreen(boolean showFullScreen) {
            this.showFullScreen = showFullScreen;
            return this;
        }

        public ConfigBuilder setGestureEnabled(boolean gestureEnabled) {
            this.gestureEnabled = gestureEnabled;
            return this;
        }

        public ConfigBuilder setAutoAdjust(boolean autoAdjust) {
            this.autoAdjust = autoAdjust;
            return this;
        }

        public ConfigBuilder setShowErrorTip(boolean showErrorTip) {
            this.showErrorTip = showErrorTip;
            return this;
        }

        public ConfigBuilder setCenterViewType(int centerViewType) {
            this.centerViewType = centerViewType;
            return this;
        }

        public ConfigBuilder setStyle(int style) {
            this.style = style;
            return this;
        }

        /**
         * Told of taps on the controls and of the back key.
         */
        public ConfigBuilder setControlListener(Resettable controlListener) {
            this.controlListener = controlListener;
            return this;
        }

        /**
         * Seeks made on the controls go to this control.
         */
        public ConfigBuilder setPlayerControl(PlayerControl3 playerControl) {
            this.playerControl = playerControl;
            return this;
        }

        public YCStandardVideoController build(Context context) {
            // Passes this builder itself rather than a copy, so later setter calls on the same
            // builder still change the controller's config.
            YCStandardVideoController controller = new YCStandardVideoController(context);
            controller.setConfig(this);
            return controller;
        }
    }
}
