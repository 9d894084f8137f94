/*
 * Reacts to player events for one list item, either by running a supplied finish callback or by
 * tearing down the shared ListVideoPlayManager player and posting a VideoPlayEnd event on the
 * default EventBus. The constructor decides which path completion takes: the position constructor
 * leaves useCallback false, and the callback constructor sets it from its argument. Errors always
 * stop the manager, whichever constructor was used.
 */
package com.ralvadex.interaction_evaluation.utils.video;

import com.ralvadex.interaction_evaluation.bean.VideoPlayEnd;
import com.ralvadex.lib.player.core.VideoPlayListener;

import org.greenrobot.eventbus.EventBus;

public class ListVideoPlayListener implements VideoPlayListener {

    private int playIndex;

    private ListVideoPlayManager.Position playPosition;

    private boolean useCallback;

    private FinishCallback finishCallback;

    public interface FinishCallback{
        void onFinish();
    }

    public ListVideoPlayListener(int playIndex, ListVideoPlayManager.Position position) {
        this.playIndex = playIndex;
        this.playPosition = position;
    }

    public ListVideoPlayListener(int playIndex, boolean useCallback, FinishCallback finishCallback) {
        this.playIndex = playIndex;
        this.useCallback = useCallback;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onPlayError() {
        ListVideoPlayManager.getInstance().stop();
    }

    @Override
    public void onPlayComplete(boolean isStatistics) {
        // When useCallback is true but finishCallback is null, completion does nothing: there is
        // no stop and no event.
        if (useCallback) {
            if (finishCallback != null) {
                finishCallback.onFinish();
            }
        } else {
            ListVideoPlayManager.getInstance().stop();
            EventBus.getDefault().post(new VideoPlayEnd());
        }
    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayResume() {

    }

    @Override
    public void onPlayStart() {

    }
}
