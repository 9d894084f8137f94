// Stand-in for the Tencent ijk media player interface (com.tencent.ijk.media.player, not served):
// the listeners that a player tells of its events, with itself as the player.
package com.tencent.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    /**
     * @return true when the error was handled
     */
    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    /**
     * what: 3 the first frame is shown, 701 buffering starts, 702 buffering ends.
     */
    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
