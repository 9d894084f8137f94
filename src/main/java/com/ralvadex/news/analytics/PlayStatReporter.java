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
}
