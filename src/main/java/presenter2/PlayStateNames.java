package presenter2;

import android.view.View;
import android.view.ViewGroup;


/**
 * Names of the video view's play states, for the log.
 */
public class PlayStateNames {
    private static final String[] NAMES = {"STATE_ERROR", "STATE_IDLE", "STATE_PREPARING", "STATE_PREPARED",
            "STATE_PLAYING", "STATE_PAUSED", "STATE_PLAYBACK_COMPLETED", "STATE_BUFFERING", "STATE_BUFFERED"};

    /**
     * Takes the video view out of the container it is in, so that it can be added to another.
     */
    public static void removeFromParent(View videoView) {
        if (videoView != null && videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }

    public static String getName(int playState) {
        int index = playState + 1;
        return index >= 0 && index < NAMES.length ? NAMES[index] : "STATE_" + playState;
    }
}
