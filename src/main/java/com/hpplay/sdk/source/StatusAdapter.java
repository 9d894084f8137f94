/*
 * Playback events arrive through these callbacks. Callback implements the interface but defines no
 * methods, so a concrete subclass must implement all ten.
 */
package com.hpplay.sdk.source;

/**
 * Hands the service's playback events (PlayerCallback's) to the app's side.
 */
public interface StatusAdapter {
    void onStartPlayback();

    void onPause();

    void onComplete();

    void onStop();

    void onError();

    void onPositionChanged(int position);

    void onSizeChanged(int what, int extra);

    void onBufferUpdate(int what, int extra);

    void onVolumeChanged(float volume);

    void onTimeUpdate(long duration, long position);

    abstract class Callback implements StatusAdapter {
    }
}
