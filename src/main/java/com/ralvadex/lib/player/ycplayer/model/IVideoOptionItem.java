/*
 * Contract for a selectable option exposed as a string id plus a display title.
 */
package com.ralvadex.lib.player.ycplayer.model;

public interface IVideoOptionItem {
    String getId();
    String getTitle();
}
