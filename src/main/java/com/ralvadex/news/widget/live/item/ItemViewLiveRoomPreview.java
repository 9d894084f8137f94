/*
 * A page for an upcoming live (status 1) that shows a remind view and, when the model has a head
 * video, a five-second countdown. bind resets the countdown. onStart starts ticking and passes the
 * live id to the presenter. setActive resumes a half-finished countdown. onStop and detach cancel
 * the pending tick, and detach also stops playback. The tick runnable and tick() alternate through
 * one Handler, and each pass lowers remainingMillis by one interval until it reaches zero.
 */
package com.ralvadex.news.widget.live.item;

import presenter2.DisplayHelper;
import presenter2.DisplayTarget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.widget.live.LiveRemindView;
import com.ralvadex.news.widget.live.LiveShareListener;

public class ItemViewLiveRoomPreview extends BaseItemViewLiveRoom implements DisplayTarget {
    public static final int COUNTDOWN_TOTAL = 5000;
    public static final int TICK_INTERVAL = 1000;
    @BindView(R2.id.live_remind_view)
    LiveRemindView mLiveRemindView;

    /**
     * Milliseconds left on the countdown. bind resets it to 5000 for each model.
     */
    private int remainingMillis = COUNTDOWN_TOTAL;
    /**
     * Created with the looper of the thread that constructs the view, so ticks run on that thread.
     */
    private Handler handler = new Handler();
    // Counts the remaining time down by one interval and schedules the next tick.
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            remainingMillis = remainingMillis - TICK_INTERVAL;
            tick();
        }
    };

    public ItemViewLiveRoomPreview(@NonNull Context context) {
        this(context, null);
    }

    public ItemViewLiveRoomPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemViewLiveRoomPreview(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.news_fragment_live_remind, this);
        ButterKnife.bind(this);
    }

    @Override
    public void bind(int index, LiveModel liveModel, LiveShareListener listener) {
        super.bind(index, liveModel, listener);
        mLiveRemindView.bindLive(liveModel, liveListener);
        // Resetting here means a recycled page starts a fresh five-second countdown rather than
        // inheriting the old one.
        remainingMillis = COUNTDOWN_TOTAL;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The countdown only starts when the model carries a non-empty head video.
        if (!TextUtils.isEmpty(liveModel.headVideo)) {
            tick();
        }
        if (presenter != null) {
            // The numeric live id is turned into a string by concatenation.
            presenter.onMessageReceived("" + liveModel.liveid);
        }
    }

    @Override
    public void showAt(int index) {

    }

    @Override
    public boolean isShowing() {
        return DisplayHelper.isShowing(this);
    }

    @Override
    public void hideAt(int index) {
        DisplayHelper.showAt(this, index);
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        if (active && mLiveRemindView != null) {
            mLiveRemindView.resumePlayback();
        }
        // An active page resumes a countdown that was started but not finished.
        if (active && remainingMillis > 0 && remainingMillis < COUNTDOWN_TOTAL) {
            // With 3000 ms left this shows 3 and schedules the next tick; a 5000 (never started)
            // or 0 (finished) value does not resume.
            tick();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLiveRemindView != null) {
            mLiveRemindView.pausePlayback();
        }
        // Cancelling freezes remainingMillis at its current value, which setActive(true) can later
        // pick up.
        handler.removeCallbacks(tickTask);
    }

    private void tick() {
        // Rounds to whole seconds: 5000 gives 5, then 4000, 3000, 2000 and 1000 give 4 to 1, and 0
        // gives 0.
        int seconds = Math.round(remainingMillis * 1.0f / TICK_INTERVAL);
        if (seconds > 0) {
            // Removing first keeps a single pending tick when onStart and setActive both call
            // tick; at 0 seconds nothing is rescheduled, so the countdown stops after showing 0.
            handler.removeCallbacks(tickTask);
            handler.postDelayed(tickTask, TICK_INTERVAL);
        }
        mLiveRemindView.showCountdown(seconds);
    }

    @Override
    protected boolean isLiving() {
        return true;
    }

    @Override
    public void onLiveStatusChanged(int status) {
        super.onLiveStatusChanged(status);
        // These are the statuses the adapter maps to the preview and complete pages.
        if (status == 1 || status == 3) {
            presenter.onReload();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown from firing after the view has left the window.
        handler.removeCallbacks(tickTask);
        if (mLiveRemindView != null) {
            mLiveRemindView.stopPlayback();
        }
    }

    @Override
    public void showShareConfig(ShareConfig config) {
        super.showShareConfig(config);
        mLiveRemindView.showShareConfig(config);
    }
}
