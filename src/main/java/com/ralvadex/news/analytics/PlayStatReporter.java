package com.ralvadex.news.analytics;

import com.ralvadex.lib.player.ycplayer.model.PlayResult;

/**
 * Reports the end of a playback as a play event: the video, how long it played and was watched,
 * how far it got, whether it started by itself, and the page it played on.
 */
public class PlayStatReporter {

    public static void reportPlayResult(PlayResult result, String pageId, String pageName) {
        if (result == null) {
            return;
        }
        EventParamsBuilder.create()
                .setVid(result.getVideoId())
                .setPlayLength(result.getPlayLength())
                .setViewLength(result.getViewlength())
                .setProgress(result.getProgress())
                .setAutoPlay(result.isAutoPlay() ? 1 : 0)
                .setPid(pageId)
                .setPtitle(pageName)
                .sendPlay();
    }

    /**
     * The first start of a live show's player on a page; living tells a running show from a replay.
     */
    public static void reportLiveStart(String liveId, String pageId, String location, boolean living, boolean autoPlay) {
        EventParamsBuilder.create()
                .setVid(liveId)
                .setDtype(living ? "live" : "live_replay")
                .setPlayLength(0)
                .setAutoPlay(autoPlay ? 1 : 0)
                .setPid(pageId)
                .setPtitle(location)
                .sendPlay();
    }

    /**
     * The end of watching a running show: how long it played.
     */
    public static void reportLivePlay(String liveId, long playLength, String pageId, String location, boolean autoPlay) {
        EventParamsBuilder.create()
                .setVid(liveId)
                .setDtype("live")
                .setPlayLength(playLength)
                .setAutoPlay(autoPlay ? 1 : 0)
                .setPid(pageId)
                .setPtitle(location)
                .sendPlay();
    }

    /**
     * The end of watching a show's replay: how far it got, how much was watched and how long it
     * played.
     */
    public static void reportLiveProgress(String liveId, long progress, long viewLength, long playLength, String pageId,
                                          String location, boolean autoPlay) {
        EventParamsBuilder.create()
                .setVid(liveId)
                .setDtype("live_replay")
                .setProgress(progress)
                .setViewLength(viewLength)
                .setPlayLength(playLength)
                .setAutoPlay(autoPlay ? 1 : 0)
                .setPid(pageId)
                .setPtitle(location)
                .sendPlay();
    }
}
