/*
 * Listener methods for start, stop, progress, resolution, mute, volume, stream-rate and error-code
 * events; implementers receive each event as plain values.
 */
package com.hpplay.common.sendcontrol;

public interface ControlCallback {
    void onStart();

    void onProgress(int progress);

    void onResolutionChanged(int width, int height);

    void onMuteChanged(boolean isMute);

    void onStop();

    void onVolumeChanged(int volume);

    void onError(int errorCode);

    void onStreamRate(int rate);
}
