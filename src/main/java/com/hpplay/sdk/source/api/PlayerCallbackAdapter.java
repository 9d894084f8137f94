/*
 * Gives every PlayerCallback method an empty body, so a subclass overrides only the notifications
 * it needs and the rest become no-ops. It also adds hooks for tracks, warnings, subtitles, audio
 * tracks and info messages that the interface does not declare. Those extra hooks are reachable
 * only through a reference typed as this adapter or a subclass. The STATE_ constants give player
 * states: 0 and 1, then 101 to 116, then 199 to 201.
 */
package com.hpplay.sdk.source.api;

import java.util.List;

public abstract class PlayerCallbackAdapter implements PlayerCallback {
    public static final int STATE_IDLE = 0;

    public static final int STATE_PLAYING = 1;

    /**
     * STATE_PREPARING (102) is declared before STATE_LOADING (101), and STATE_ENDED (115) before
     * STATE_RESUMING (114), so use names rather than declaration order.
     */
    public static final int STATE_PREPARING = 102;

    public static final int STATE_LOADING = 101;

    public static final int STATE_PAUSED = 110;

    public static final int STATE_SEEKING = 111;

    public static final int STATE_BUFFERING = 112;

    public static final int STATE_STOPPING = 113;

    public static final int STATE_ENDED = 115;

    public static final int STATE_RESUMING = 114;

    public static final int STATE_ERROR = 116;

    public static final int STATE_UNKNOWN = 199;

    public static final int STATE_OK = 200;

    public static final int STATE_CANCELLED = 201;

    public PlayerCallbackAdapter() {
    }

    public void onTracks(List<String> tracks) {
    }

    @Override
    public void onStartPlayback() {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onError() {
    }

    /**
     * Receives a what and extra pair plus a message string, the same shape as onInfo.
     */
    public void onWarning(int what, int extra, String message) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onBufferUpdate(int what, int extra) {
    }

    @Override
    public void onTimeUpdate(long duration, long position) {
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }

    public void onSubtitles(List<String> subtitles) {
    }

    public void onAudioTracks(List<String> audioTracks) {
    }

    public void onInfo(int what, int extra, String message) {
    }
}
