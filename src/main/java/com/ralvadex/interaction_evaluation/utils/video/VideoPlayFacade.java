/*
 * Static shortcuts onto the ListVideoPlayManager singleton for callers that hold no instance.
 * playVideo goes through playLegacy, so it is ignored while the manager is blocked and otherwise
 * starts playback at once. After a stop, getVideoIndex returns -100 and getVideoCurrentPosition
 * returns 0.
 */
package com.ralvadex.interaction_evaluation.utils.video;

import android.view.ViewGroup;

public class VideoPlayFacade {

    public static void pauseVideo() {
        ListVideoPlayManager.getInstance().pause();
    }

    public static void playVideo(ListVideoPlayManager.VideoType videoType,
                                 ViewGroup viewGroup, String videoPath, int index,
                                 ListVideoPlayManager.Position position) {
        ListVideoPlayManager.getInstance().playLegacy(videoType, viewGroup, videoPath, index, position);
    }

    public static boolean isVideoPlaying() {
        return ListVideoPlayManager.getInstance().isPlayerActive();
    }

    public static int getVideoIndex() {
        return ListVideoPlayManager.getInstance().getPlayIndex();
    }

    public static void stopVideo() {
        ListVideoPlayManager.getInstance().stop();
    }

    public static int getVideoCurrentPosition() {
        return ListVideoPlayManager.getInstance().getCurrentPosition();
    }
}
