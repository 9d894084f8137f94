package com.ralvadex.live.model;

/**
 * One message of a live show's chat (a barrage line) as the message socket and the comment list
 * give it. Status messages of the socket use the same body: count (visitors), status (the live
 * state, 1 while on air) and total (likes).
 */
public class LiveChatMsg {
    public int barrageId;
    public int userId;
    public String showName;
    public String text;
    public int count;
    public int status;
    public int total;
}
