/*
 * Wraps one LiveChatMsg newly added to a live stream's comments, set by the constructor.
 */
package com.ralvadex.news.model.event;

import com.ralvadex.live.model.LiveChatMsg;

/**
 * 直播观看之评论新增事件
 */

public class WatchLiveCommentAddEvent {

    public WatchLiveCommentAddEvent(LiveChatMsg chat) {
        comment = chat;
    }

    public LiveChatMsg comment;
}
