/*
 * Read-only contract for a danmu item: time stamp, content text and user id.
 */
package com.ralvadex.lib.player.ycplayer.model;

public interface IDanmuModel {
    int getTimeStamp();

    String getContent();

    int getUserId();
}
