/*
 * Shows a voice-message bubble that plays audio from a URL with MediaPlayer. While preparing it
 * shows a rotating loading icon, while playing a looping Lottie animation, and while paused a
 * pause icon. The `state` field decides what a tap on the content layout does: STOP calls play(),
 * PLAY calls pausePlaying() and PAUSE calls resumePlaying(). Player callbacks then move the state
 * on: prepared goes to startPlaying(), and completion or error goes to stopPlaying().
 * updateVoice() must run first to store the URL and size the bubble. clickListener hears of
 * tap-driven transitions and stateListener of every lifecycle step.
 */
package com.ralvadex.funcvoice;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvadex.component.R;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.io.IOException;

public class KoBeiVoiceView extends FrameLayout implements View.OnClickListener {

    /**
     * Lottie asset names, one per duration tier that updateVoice picks.
     */
    public static final String ANIM_LEVEL_1 = "voice_yuyin1.json";
    public static final String ANIM_LEVEL_2 = "voice_yuyin2.json";
    public static final String ANIM_LEVEL_3 = "voice_yuyin3.json";
    public static final String ANIM_LEVEL_4 = "voice_yuyin4.json";

    /**
     * 播放状态
     */
    public static final int STATE_STOP = 0;
    /**
     * STATE_PREPARE covers the gap between play() calling prepareAsync() and the player's
     * onPrepared callback.
     */
    public static final int STATE_PREPARE = 1;
    public static final int STATE_PLAY = 2;
    public static final int STATE_PAUSE = 3;

    public LottieAnimationView lottieView;
    public TextView timeText;
    public ImageView loadingView;
    public ImageView pauseView;
    public RelativeLayout contentLayout;
    public MediaPlayer mediaPlayer;
    /**
     * Read by onClick to choose the next action; every play/pause/resume/stop/release method
     * rewrites it.
     */
    public int state = STATE_STOP;
    public String voiceUrl;
    /**
     * When true, onDetachedFromWindow calls stopPlaying(); otherwise playback continues after the
     * view leaves the window.
     */
    private boolean autoStop = false;

    /**
     * Created lazily on the first startLoadingAnimation() and reused afterwards.
     */
    public Animation loadingAnimation;
    public VoiceClickChangeListener clickListener;
    public VoiceStateChangeListener stateListener;

    public KoBeiVoiceView(@NonNull Context context) {
        this(context, null);
    }

    public KoBeiVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KoBeiVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout is inflated into this FrameLayout itself. Only contentLayout gets this view
        // as its click listener, which is why onClick checks for ll_content.
        View view = View.inflate(getContext(), R.layout.component_voice_kobei_view, this);
        lottieView = (LottieAnimationView) view.findViewById(R.id.lottie_anim_view);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        loadingView = (ImageView) view.findViewById(R.id.iv_loading);
        pauseView = (ImageView) view.findViewById(R.id.iv_pause);
        contentLayout = (RelativeLayout) view.findViewById(R.id.ll_content);
        contentLayout.setOnClickListener(this);
    }

    /**
     * Creates the player at most once. play() also creates it lazily, so calling this first is
     * optional.
     */
    public void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            setPlayerListeners();
        }
    }

    /**
     * Playback starts only from onPrepared, after the asynchronous prepare finishes, never
     * directly from play().
     */
    private void setPlayerListeners() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                startPlaying();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopPlaying();
            }
        });
        // Setting STATE_STOP before stopPlaying() makes it skip mediaPlayer.stop() and only
        // reset(). Returning false lets MediaPlayer also invoke the completion listener, which
        // runs stopPlaying() again.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showToast("播放失败，请重新尝试~");
                state = STATE_STOP;
                stopPlaying();
                return false;
            }
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Picks the bubble width and animation width (in dp) from the duration in seconds: ≤10 gives
     * 100/16, ≤30 gives 120/34, ≤60 gives 140/52, and anything longer gives 160/70. It only stores
     * the URL and does not start playback.
     */
    public void updateVoice(int voiceTime, String voiceUrl) {
        this.voiceUrl = voiceUrl;
        if (voiceTime <= 10) {
            resizeLayout(100, 16);
            lottieView.setAnimation(ANIM_LEVEL_1);
        } else if (voiceTime <= 30) {
            resizeLayout(120, 34);
            lottieView.setAnimation(ANIM_LEVEL_2);
        } else if (voiceTime <= 60) {
            resizeLayout(140, 52);
            lottieView.setAnimation(ANIM_LEVEL_3);
        } else {
            resizeLayout(160, 70);
            lottieView.setAnimation(ANIM_LEVEL_4);
        }
        // Up to 60 seconds the label shows the seconds, so 60 shows 60''. Above that it shows
        // minutes and zero-padded seconds, so 125 shows 2'05'' and 600 shows 10'00''.
        if (voiceTime <= 60) {
            timeText.setText(voiceTime + "''");
        } else {
            int minute = voiceTime / 60;
            int second = voiceTime % 60;
            if (second < 10) {
                timeText.setText(minute + "'0" + second + "''");
            } else {
                timeText.setText(minute + "'" + second + "''");
            }
        }
    }

    /**
     * 设置从窗口移除时是否自动停止播放
     */
    public void setAutoStop(boolean autoStop) {
        this.autoStop = autoStop;
    }

    /**
     * Converts both widths from dp. Each update is skipped if the view has no LayoutParams. The
     * cast assumes lottieView sits inside a RelativeLayout.
     */
    private void resizeLayout(int width, int animWidth) {
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        if (params != null) {
            params.width = dpToPx(width);
            contentLayout.setLayoutParams(params);
        }
        RelativeLayout.LayoutParams animParams = (RelativeLayout.LayoutParams) lottieView.getLayoutParams();
        if (animParams != null) {
            animParams.width = dpToPx(animWidth);
            lottieView.setLayoutParams(animParams);
        }
    }

    /**
     * A network type of 0 or an empty URL each shows a toast and returns before any state or view
     * changes.
     */
    public void play(String voiceUrl) {
        boolean networkConnected = NetworkUtil2.getNetworkType(getContext()) != 0;
        if (!networkConnected) {
            ToastUtils.showToast("网络异常，请稍后再试~");
            return;
        }

        if (TextUtils.isEmpty(voiceUrl)) {
            ToastUtils.showToast("播放失败，请重新尝试~");
            return;
        }

        if (this.stateListener != null) {
            this.stateListener.onReset();
        }

        this.loadingView.setVisibility(View.VISIBLE);
        startLoadingAnimation();

        this.lottieView.setVisibility(View.INVISIBLE);

        // The click listener is told the target is STATE_PLAY even though the state set next is
        // STATE_PREPARE.
        if (clickListener != null) {
            clickListener.onStateChanged(state, STATE_PLAY);
        }
        state = STATE_PREPARE;

        Uri myUri = Uri.parse(voiceUrl);
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                setPlayerListeners();
            }
            // The stream type and data source must be set before prepareAsync(), which later fires
            // onPrepared and so startPlaying().
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(getContext(), myUri);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            stopPlaying();
        }
    }

    public void startLoadingAnimation() {
        if (loadingAnimation == null) {
            // Rotates from 360 to 0 degrees around its centre, so it turns counter-clockwise, one
            // turn per 1200 ms, forever.
            loadingAnimation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnimation.setDuration(1200);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
        }
        this.loadingView.startAnimation(loadingAnimation);
    }

    /**
     * Does nothing if the animation was never created.
     */
    public void stopLoadingAnimation() {
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
            this.loadingView.clearAnimation();
        }
    }

    /**
     * Reached through onPrepared. It sets STATE_PLAY, starts the player and swaps the loading icon
     * for the Lottie view.
     */
    public void startPlaying() {
        state = STATE_PLAY;
        if (this.stateListener != null) {
            this.stateListener.onPlay();
        }
        if (mediaPlayer != null) {
            mediaPlayer.start();
            this.loadingView.setVisibility(View.GONE);
            stopLoadingAnimation();
            this.lottieView.setVisibility(View.VISIBLE);
        }
        // The animation is started only if isAnimating() is false, with loop(true) applied before
        // playAnimation().
        if (lottieView != null && !lottieView.isAnimating()) {
            lottieView.loop(true);
            lottieView.playAnimation();
        }
    }

    /**
     * The click listener gets the current state and STATE_PAUSE before the state changes. The
     * Lottie view is hidden and the pause icon shown.
     */
    public void pausePlaying() {
        if (clickListener != null) {
            clickListener.onStateChanged(state, STATE_PAUSE);
        }
        state = STATE_PAUSE;
        if (this.stateListener != null) {
            this.stateListener.onPause();
        }
        this.pauseView.setVisibility(View.VISIBLE);
        this.lottieView.setVisibility(View.INVISIBLE);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (lottieView != null && (lottieView.isAnimating())) {
            lottieView.pauseAnimation();
        }
    }

    /**
     * oldState is kept because stop() is called only if the player was started or paused. In
     * PREPARE or STOP it goes straight to reset(), which returns the player to idle so the next
     * play() can set a new data source. The Lottie view stays visible but frozen.
     */
    public void stopPlaying() {
        int oldState = state;
        state = STATE_STOP;
        if (this.stateListener != null) {
            this.stateListener.onStop();
        }
        stopLoadingAnimation();
        this.loadingView.setVisibility(View.GONE);
        this.pauseView.setVisibility(View.GONE);

        if (mediaPlayer != null) {
            if (oldState == STATE_PLAY || oldState == STATE_PAUSE) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
        }
        if (lottieView != null) {
            lottieView.setVisibility(View.VISIBLE);
            if (lottieView.isAnimating()) {
                lottieView.pauseAnimation();
            }
        }
    }

    /**
     * Removes the tap handler, so taps no longer toggle playback. It frees and nulls the player,
     * which play() would recreate, and drops the lottieView reference.
     */
    public void release() {
        state = STATE_STOP;
        contentLayout.setOnClickListener(null);
        this.pauseView.setVisibility(View.GONE);
        if (this.stateListener != null) {
            this.stateListener.onRelease();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.pauseAnimation();
            }
            lottieView = null;
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }
    }

    /**
     * Asks the player rather than `state`, so it is false while preparing or paused.
     */
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    public boolean isAnimationRunning() {
        if (lottieView != null) {
            return lottieView.isAnimating();
        } else {
            return false;
        }
    }

    /**
     * Starts the player only if it is not already playing, and restarts the looping animation only
     * if it is idle.
     */
    public void resumePlaying() {
        if (clickListener != null) {
            clickListener.onStateChanged(state, STATE_PLAY);
        }
        state = STATE_PLAY;
        pauseView.setVisibility(View.GONE);
        lottieView.setVisibility(View.VISIBLE);
        if (this.stateListener != null) {
            this.stateListener.onResume();
        }
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
        if (lottieView != null && !lottieView.isAnimating()) {
            lottieView.loop(true);
            lottieView.playAnimation();
        }
    }

    public int getCurrentState() {
        return state;
    }

    /**
     * Uses the system display metrics, not this view's context resources.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoStop) {
            stopPlaying();
        }
    }

    /**
     * STATE_PREPARE has no branch, so taps while loading are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_content) {
            if (state == STATE_STOP) {
                play(voiceUrl);
            } else if (STATE_PLAY == state) {
                pausePlaying();
            } else if (STATE_PAUSE == state) {
                resumePlaying();
            }
        }
    }

    /**
     * Only one listener is held, so setting a new one replaces the old.
     */
    public void setOnVoiceClickChangeListener(VoiceClickChangeListener listener) {
        clickListener = listener;
    }

    public void setOnVoiceStateChangeListener(VoiceStateChangeListener listener) {
        stateListener = listener;
    }

    /**
     * 空实现
     */
    public void noop() {
    }


    /**
     * 点击切换播放状态时回调，传入旧状态和目标状态.
     */
    public interface VoiceClickChangeListener {
        /**
         * oldState is the state before the tap-driven change and curState is the target. For
         * example, play() from STOP reports (STOP, PLAY).
         */
        void onStateChanged(int oldState, int curState);
    }

    /**
     * 此监听会告知当前view的播放状态.
     */
    public interface VoiceStateChangeListener {
        /**
         * onReset fires at the start of play(), before loading. onStop fires on completion, on
         * error and on an explicit stop.
         */
        void onPlay(); // 播放

        void onPause(); // 暂停

        void onResume(); // 恢复

        void onStop(); // 停止

        void onRelease(); // 释放

        void onReset(); // 重置
    }

}
