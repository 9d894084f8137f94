/*
 * Three string constants naming live-list play modes: continuous, fixed, and playing a supplied
 * list in order.
 */
package com.ralvadex.news.widget.live.item;

public class LiveListTypes {
    /**
     * 连续播放
     */
    public final static String TYPE_SEAMLESS = "seamless";
    /**
     * 固定播放
     */
    public final static String TYPE_LIVE = "live";
    /**
     * 传入列表顺序播放
     */
    public final static String TYPE_LIST = "list";

}
