/*
 * Measures elapsed wall-clock time in whole seconds, with pause and resume. Time from earlier
 * running segments is added up in accumulated. getElapsedSeconds adds the current segment only
 * while the watch is running.
 */
package com.ralvadex.news.untils;

public class StopWatch {
    /**
     * The start time.
     */
    private long segmentStart;
    /**
     * Set equal to segmentStart on start and pause, so the paused branch of getElapsedSeconds adds
     * zero.
     */
    private long checkpoint;
    private long accumulated;

    private boolean paused;

    public StopWatch() {
    }

    public void start() {
        accumulated = 0;
        paused = false;
        checkpoint = segmentStart = System.currentTimeMillis();
    }

    /**
     * Unlike start, this leaves checkpoint unchanged; because paused becomes false, the running
     * branch is used afterwards.
     */
    public void reset() {
        segmentStart = System.currentTimeMillis();
        accumulated = 0;
        paused = false;
    }

    public void resume() {
        if (paused) {
            paused = false;
            segmentStart = System.currentTimeMillis();
        }
    }

    public void pause() {
        if (!paused) {
            paused = true;
            long now = System.currentTimeMillis();
            // Example: after 2500 ms accumulated and a 1700 ms segment, accumulated becomes 4200
            // and getElapsedSeconds returns 4.
            accumulated = accumulated + (now - segmentStart);
            checkpoint = now;
            segmentStart = checkpoint;
        }
    }

    public int getElapsedSeconds() {
        // This holds while the watch is running, and then the running span is added. Otherwise
        // only accumulated counts.
        if (!paused && segmentStart > 0) {
            int timeInSecond = (int) ((accumulated + (System.currentTimeMillis() - segmentStart))) / 1000;
            if (timeInSecond > 0) {
                return timeInSecond;
            }
        } else {
            int timeInSecond = (int) ((accumulated + (checkpoint - segmentStart))) / 1000;
            if (timeInSecond > 0) {
                return timeInSecond;
            }
        }
        return 0;
    }
}
