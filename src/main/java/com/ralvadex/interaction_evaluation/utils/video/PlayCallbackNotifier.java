/*
 * Both notify methods report STATE_PLAYING synchronously to a non-null callback and do nothing for
 * null; notifyCallbackWithContext does not read its context or flag. The other state constants are
 * declared for implementers but neither method sends them.
 */
package com.ralvadex.interaction_evaluation.utils.video;

import android.content.Context;

public class PlayCallbackNotifier {

    public interface PlayStateCallback {

        int STATE_ERROR = -1;

        int STATE_PLAYING = 1;

        int STATE_BUFFERING = 10;

        int STATE_COMPLETE = 11;

        void onPlayStateChanged(int state);
    }

    public static void notifyCallback(PlayStateCallback callback) {
        if (null != callback) {
            callback.onPlayStateChanged(PlayStateCallback.STATE_PLAYING);
        }
    }

    public static void notifyCallbackWithContext(Context context, PlayStateCallback callback, boolean auto){
        if (null != callback) {
            callback.onPlayStateChanged(PlayStateCallback.STATE_PLAYING);
        }
    }
}
