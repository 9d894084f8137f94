/*
 * Dislike reason offered as a video option, exposing its id and text.
 */
package com.ralvadex.news.model;

import com.ralvadex.lib.player.ycplayer.model.IVideoOptionItem;

public class DislikeBean implements IVideoOptionItem {

    /**
     * id : 29
     * text : 和我关系不大
     */

    public int id;
    public String text;

    /**
     * Turns the int id into a string, so 29 becomes "29".
     */
    @Override
    public String getId() {
        return id + "";
    }

    @Override
    public String getTitle() {
        return text;
    }
}
