/*
 * Response holder whose videos field lists TabLiveBean live entries.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * Tab视频直播model
 */
public class TabVideoLiveModel {
    public List<TabLiveBean> videos;
}
