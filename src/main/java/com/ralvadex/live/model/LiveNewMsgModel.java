package com.ralvadex.live.model;

/**
 * One message of a live show's socket: its type ("barrage", "login", "totalvisit", "livestatus",
 * "support", "show_online") and its body.
 */
public class LiveNewMsgModel {
    public String type;
    public LiveChatMsg data;
}
