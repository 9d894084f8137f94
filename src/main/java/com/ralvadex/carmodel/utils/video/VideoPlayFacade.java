/*
 * Static shortcuts to the ListVideoPlayManager singleton for starting, pausing, querying and
 * releasing the current list video.
 */
package com.ralvadex.carmodel.utils.video;

import android.view.ViewGroup;

/**
 * 视频播放管理工具类
 *
 */
public class VideoPlayFacade {

    public static void pauseCurrent() {
        ListVideoPlayManager.getInstance().pause();
    }


    public static void playVideo(ListVideoPlayManager.VideoType videoType, ViewGroup group,
                                 String url, int id, ListVideoPlayManager.Position position) {
        // Goes through playLegacy, so it does nothing while playback is blocked and otherwise
        // starts at once through VideoPlayUtils.invokeStart.
        ListVideoPlayManager.getInstance().playLegacy(videoType, group, url, id, position);
    }


    public static boolean isCurrentPlaying() {
        return ListVideoPlayManager.getInstance().isPlaying();
    }

    public static int getCurrentPlayId() {
        return ListVideoPlayManager.getInstance().getPlayId();
    }

    public static void releaseCurrent() {
        ListVideoPlayManager.getInstance().release();
    }


    public static int getCurrentPlayPosition() {
        // Returns 0 when no player exists, the same as a playback at its start.
        return ListVideoPlayManager.getInstance().getPlayPosition();
    }
}
