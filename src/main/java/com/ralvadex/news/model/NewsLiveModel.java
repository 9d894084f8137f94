package com.ralvadex.news.model;

import java.util.List;

/**
 * Description: 资讯 TAB直播实体<br>
 */
public class NewsLiveModel {
    /**
     * Live entries reuse News, so their view type comes from News.getViewType.
     */
    public List<News> liveList;
    public int isAllSerialData; //1-才能查看全部
}
