/*
 * Calls a listener's onProgress about once a second while running, as a PlayerController whose
 * player callbacks do nothing. start queues the first tick one interval ahead, and each handled
 * tick calls the listener and queues the next. stop removes all pending ticks. The listener is
 * held weakly, and the chain ends by itself once it is null or collected.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.MediaController;

import com.ralvadex.lib.player.core.PlayerController;

import java.lang.ref.WeakReference;

public class ProgressTimer implements PlayerController {

    private static final int TIMEOUT_MS = 5000;

    private static final int MSG_START = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_STOP = 3;


    private static final int PROGRESS_INTERVAL_MS = 1000;

    /**
     * A weak reference keeps the timer from holding the listener alive. The tick chain checks it
     * on every tick.
     */
    private WeakReference<ProgressListener> listenerRef;

    interface ProgressListener {
        void onProgress();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs ProgressTimer, so
     * ticks run on that thread, which must have a Looper.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    // Returning without rescheduling ends the chain, so a listener that is gone
                    // stops ticks until start is called again.
                    if (listenerRef == null || listenerRef.get() == null) return;
                    listenerRef.get().onProgress();
                    // The next tick is scheduled after the callback, so the gap is 1000ms plus the
                    // callback's own time.
                    sendMessageDelayed(obtainMessage(MSG_PROGRESS), PROGRESS_INTERVAL_MS);
                    break;
            }
        }
    };

    public void start() {
        // Each call starts a separate tick chain, so two calls without a stop give two ticks per
        // second.
        progressHandler.sendEmptyMessageDelayed(MSG_PROGRESS, PROGRESS_INTERVAL_MS);
    }

    public void setProgressListener(ProgressListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public void stop() {
        // Removes every queued tick, which ends all running chains at once.
        progressHandler.removeMessages(MSG_PROGRESS);
    }

    /**
     * This and the following PlayerController methods are empty; the class only supplies timing.
     */
    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void release() {

    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {

    }

    @Override
    public void setBottomControllerEnable(boolean enable) {

    }

    @Override
    public void setGestueEnable(boolean enable) {

    }

    @Override
    public boolean handleTouchEvent(MotionEvent event) {
        // Always returns false, so touches are never consumed here.
        return false;
    }
}
