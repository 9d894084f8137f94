// Stand-in for the DKPlayer video player library (com.dueeeke.videoplayer, not served): a FrameLayout
// that makes one player from its PlayerFactory and one render view from its RenderViewFactory, plays
// the url set with setUrl, keeps the play state and tells its controller of each state. Showing the
// picture is the player's work.
package com.dueeeke.videoplayer.player;

import presenter2.RenderView;
import presenter2.RenderViewFactory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout implements AbstractPlayer.PlayerEventListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;

    /**
     * Told of each change of the play state (STATE_...) and of the player state (PLAYER_...).
     */
    public interface OnStateChangeListener {
        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    protected FrameLayout mPlayerContainer;
    protected AbstractPlayer mMediaPlayer;
    protected RenderView mRenderView;
    protected BaseVideoController mVideoController;
    /**
     * Nothing in this class sets this to anything but 0, so the seek in onPrepared runs only if a
     * subclass sets it. DKPlayer's getCurrentPosition stores the position here, which lets
     * replay(false) resume.
     */
    protected long mCurrentPosition;
    protected String mUrl;
    protected int mCurrentPlayState = STATE_IDLE;
    protected int mCurrentPlayerState = PLAYER_NORMAL;
    private final java.util.List<OnStateChangeListener> mStateChangeListeners = new java.util.ArrayList<>();
    protected boolean mIsFullScreen;
    private PlayerFactory mPlayerFactory;
    private RenderViewFactory mRenderViewFactory;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPlayerContainer = new FrameLayout(context);
        addView(mPlayerContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        mPlayerFactory = playerFactory;
    }

    public void setRenderViewFactory(RenderViewFactory renderViewFactory) {
        mRenderViewFactory = renderViewFactory;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Unlike DKPlayer, the controller is not handed this view to drive. It only hears the play and
     * player states.
     */
    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            mPlayerContainer.removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            mPlayerContainer.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
        }
    }

    /**
     * Plays from the start when idle, or goes on after a pause.
     */
    public void start() {
        // DKPlayer stops and reports an aborted start when showNetWarning is true; this plays on a
        // metered network too.
        if (mCurrentPlayState == STATE_IDLE || mMediaPlayer == null) {
            if (mUrl == null || mPlayerFactory == null) {
                return;
            }
            initPlayer();
            addDisplay();
            startPrepare(false);
        } else if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    protected void initPlayer() {
        mMediaPlayer = mPlayerFactory.createPlayer(getContext());
        mMediaPlayer.setPlayerEventListener(this);
        mMediaPlayer.initPlayer();
    }

    protected void addDisplay() {
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
        }
        if (mRenderViewFactory != null) {
            mRenderView = mRenderViewFactory.createView(getContext());
            mRenderView.attachToPlayer(mMediaPlayer);
            mPlayerContainer.addView(mRenderView.getView(), 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected void startPrepare(boolean reset) {
        if (reset) {
            mMediaPlayer.reset();
        }
        mMediaPlayer.setDataSource(mUrl, null);
        mMediaPlayer.prepareAsync();
        setPlayState(STATE_PREPARING);
    }

    /**
     * Plays the url again, from the start when resetPosition is true, else from where it was.
     */
    public void replay(boolean resetPosition) {
        if (mMediaPlayer == null || mUrl == null) {
            return;
        }
        if (resetPosition) {
            mCurrentPosition = 0;
        }
        addDisplay();
        startPrepare(true);
    }

    /**
     * Goes on after a pause.
     */
    public void resume() {
        if (isInPlaybackState() && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    /**
     * Where playback is, in ms; 0 before it starts.
     */
    public long getCurrentPosition() {
        return isInPlaybackState() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Nothing in this class sets mIsFullScreen, so only a subclass makes this act. DKPlayer's
     * version also moves the player out of the window's decor view and back into this view.
     */
    public void stopFullScreen() {
        if (mIsFullScreen) {
            mIsFullScreen = false;
            setPlayerState(PLAYER_NORMAL);
        }
    }

    public int getCurrentPlayState() {
        return mCurrentPlayState;
    }

    public int getCurrentPlayerState() {
        return mCurrentPlayerState;
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        mStateChangeListeners.add(listener);
    }

    public void removeOnStateChangeListener(OnStateChangeListener listener) {
        mStateChangeListeners.remove(listener);
    }

    protected void setPlayerState(int playerState) {
        mCurrentPlayerState = playerState;
        if (mVideoController != null) {
            mVideoController.setPlayerState(playerState);
        }
        for (OnStateChangeListener listener : new java.util.ArrayList<>(mStateChangeListeners)) {
            listener.onPlayerStateChanged(playerState);
        }
    }

    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mRenderView != null) {
            mPlayerContainer.removeView(mRenderView.getView());
            mRenderView = null;
        }
        mCurrentPosition = 0;
        setPlayState(STATE_IDLE);
    }

    public void seekTo(long position) {
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(position);
        }
    }

    public boolean isInPlaybackState() {
        return mMediaPlayer != null && mCurrentPlayState != STATE_ERROR && mCurrentPlayState != STATE_IDLE
                && mCurrentPlayState != STATE_PREPARING && mCurrentPlayState != STATE_PLAYBACK_COMPLETED;
    }

    /**
     * True while the active network is metered (a mobile network), where playing asks first.
     */
    public boolean showNetWarning() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.getActiveNetworkInfo() != null && manager.isActiveNetworkMetered();
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
        for (OnStateChangeListener listener : new java.util.ArrayList<>(mStateChangeListeners)) {
            listener.onPlayStateChanged(playState);
        }
    }

    @Override
    public void onError() {
        setPlayState(STATE_ERROR);
    }

    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case 3:
                setPlayState(STATE_PLAYING);
                break;
            case 701:
                setPlayState(STATE_BUFFERING);
                break;
            case 702:
                setPlayState(STATE_BUFFERED);
                break;
            case 10001:
                if (mRenderView != null) {
                    mRenderView.setVideoRotation(extra);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared() {
        setPlayState(STATE_PREPARED);
        if (mCurrentPosition > 0) {
            seekTo(mCurrentPosition);
        }
    }

    /**
     * This is empty here, so the render view never learns the video size; DKPlayer passes the size
     * to the render view to scale the picture.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
    }
}
