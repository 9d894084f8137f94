/*
 * Wraps a SwitchApi whose four int fields each hold one switch value.
 */
package com.ralvadex.news.model;

public class SwitchApiModel {
    public SwitchApi appApiSwitch;
    public static class SwitchApi {
        public int newsDetail;
        public int zhibo;
        public int zixun;
        public int newsDetailDynamicData;
    }
}
