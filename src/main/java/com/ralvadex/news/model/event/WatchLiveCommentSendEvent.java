/*
 * Carries the text of a live comment being sent, set by the constructor.
 */
package com.ralvadex.news.model.event;

/**
 * 直播观看之评论发出事件
 */

public class WatchLiveCommentSendEvent {
    public WatchLiveCommentSendEvent(String msg) {
        content = msg;
    }
    public String content;
}
