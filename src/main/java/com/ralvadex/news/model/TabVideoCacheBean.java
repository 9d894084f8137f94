/*
 * Cache snapshot that keeps a News list together with a TabVideoLiveViewModel entry.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * 视频Tab软缓存bean
 */
public class TabVideoCacheBean {
    public List<News> list;
    public TabVideoLiveViewModel bannerModel;
}
