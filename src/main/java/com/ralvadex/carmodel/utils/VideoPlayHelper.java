/*
 * Static shortcuts to the ListVideoPlayManager singleton for pausing, resuming and querying list
 * video playback; each call goes through getInstance(), so every caller acts on the same player
 * state.
 */
package com.ralvadex.carmodel.utils;

import android.view.ViewGroup;

import com.ralvadex.carmodel.utils.video.ListVideoPlayManager;

public class VideoPlayHelper {

    public static void pauseListVideo() {
        ListVideoPlayManager.getInstance().pause();
    }

    public static boolean isListVideoPlaying() {
        return ListVideoPlayManager.getInstance().isPlaying();
    }

    public static void resumeListVideo() {
        ListVideoPlayManager.getInstance().resume();
    }

    public static int getPlayState() {
        return ListVideoPlayManager.getInstance().getPlayId();
    }

    public static void playVideo(ListVideoPlayManager.VideoType videoType, ViewGroup viewGroup, String url, int iconRes,
            ListVideoPlayManager.Position position) {}

}
