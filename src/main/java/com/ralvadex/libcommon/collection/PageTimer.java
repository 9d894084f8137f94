package com.ralvadex.libcommon.collection;

import android.os.SystemClock;

/**
 * Times a page in milliseconds: start() begins afresh, stop() adds the running span to the
 * duration, resume() runs again and keeps what was counted.
 */
public class PageTimer {
    private long duration;
    private long spanStart;
    private boolean running;

    public void start() {
        duration = 0;
        spanStart = SystemClock.elapsedRealtime();
        running = true;
    }

    public void resume() {
        if (!running) {
            spanStart = SystemClock.elapsedRealtime();
            running = true;
        }
    }

    public void stop() {
        if (running) {
            duration += SystemClock.elapsedRealtime() - spanStart;
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public Long getDuration() {
        return running ? duration + SystemClock.elapsedRealtime() - spanStart : duration;
    }
}
