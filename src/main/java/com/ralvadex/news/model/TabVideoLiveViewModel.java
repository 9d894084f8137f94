/*
 * Serializable feed entry wrapping TabLiveBean items in liveList and reported under the fixed view
 * type 1004.
 */
package com.ralvadex.news.model;

import java.io.Serializable;
import java.util.List;

/**
 * 视频Tab直播的数据model
 */
public class TabVideoLiveViewModel extends INewsData implements Serializable {
    public List<TabLiveBean> liveList;

    @Override
    public int getViewType() {
        return 1004;
    }
}
