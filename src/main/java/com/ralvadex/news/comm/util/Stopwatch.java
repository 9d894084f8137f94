/*
 * Accumulating millisecond timer based on System.currentTimeMillis. A startTime of 0 means paused,
 * and each pause folds the running span into elapsed.
 */
package com.ralvadex.news.comm.util;

/**
 * 秒表
 *
 */
public class Stopwatch {
    private long startTime;
    private long elapsed;

    public Stopwatch() {
    }

    public Stopwatch(long elapsed) {
        // A negative starting amount is clamped to 0.
        this.elapsed = elapsed < 0 ? 0 : elapsed;
    }

    /**
     * 开始
     */
    public void start() {
        // Calling start while already running keeps the original start time.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        if (startTime > 0) {
            elapsed += (System.currentTimeMillis() - startTime);
            startTime = 0;
        }
    }

    /**
     * 重置
     */
    public void reset() {
        startTime = 0;
        elapsed = 0;
    }

    /**
     * 重新开始
     */
    public void restart() {
        reset();
        start();
    }

    /**
     * 获取已经度过的时间
     */
    public long getElapsedTime() {
        // While running, the live span is added to the total without changing any state.
        return startTime > 0 ? elapsed + (System.currentTimeMillis() - startTime) : elapsed;
    }

    /**
     * 动态增加时间
     *
     * @param time 时间
     */
    public void addTime(long time) {
        elapsed += time;
    }
}
