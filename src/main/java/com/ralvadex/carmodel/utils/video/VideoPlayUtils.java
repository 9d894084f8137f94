/*
 * Reports a playback state to a StateCallback, which for the manager's PlayStateListener decides
 * whether a deferred play request runs. Both entry points report STATE_START synchronously on the
 * calling thread and ignore their context and legacy arguments; a null callback makes them do
 * nothing.
 */
package com.ralvadex.carmodel.utils.video;

import android.content.Context;

/**
 * 视频播放工具类
 *
 */
public class VideoPlayUtils {
    /**
     * The manager's listener plays on STATE_START and treats every other value, including
     * undeclared ones, as a reason to clear its blocked flag.
     */
    public static interface StateCallback {
        int STATE_ERROR = -1;
        int STATE_START = 1;
        int STATE_PAUSE = 10;
        int STATE_STOP = 11;

        /**
         * 播放状态变化回调；
         * @param state STATE_START - 可执行播放动作
         *              STATE_PAUSE - 不可执行播放动作
         */
        void onStateChanged(int state);
    }

    /**
     * 视频播放开始状态调用，强制播放，此方法后面经过一系列判断会执行play方法，不需要自己处理；
     * @param callback
     */
    public static void invokeStart(StateCallback callback) {
        if (callback != null) {
            callback.onStateChanged(StateCallback.STATE_START);
        }
    }

    /**
     * 视频播放开始状态调用，会执行play方法，不需要自己处理；
     * @param context
     * @param callback
     */
    public static void invokeStartWithContext(Context context, StateCallback callback, boolean legacy) {
        if (callback != null) {
            callback.onStateChanged(StateCallback.STATE_START);
        }
    }
}
