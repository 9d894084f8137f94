package presenter2;

import android.os.SystemClock;

/**
 * Adds up the time a video really plays: from each start to the next pause, until reset.
 */
public class PlayTimeRecorder {
    private long playTime;
    private long startedAt = -1;

    public void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pause() {
        if (startedAt >= 0) {
            playTime += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    public void reset() {
        playTime = 0;
        startedAt = -1;
    }

    /**
     * Milliseconds played, the running stretch included.
     */
    public long getPlayTime() {
        return startedAt < 0 ? playTime : playTime + SystemClock.elapsedRealtime() - startedAt;
    }
}
