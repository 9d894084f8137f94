/*
 * Holds the common list of live chat messages.
 */
package com.ralvadex.news.model;

import com.ralvadex.live.model.LiveChatMsg;

import java.util.List;

public class LiveCommentsModel {
    public List<LiveChatMsg> common;
}
