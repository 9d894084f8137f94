/*
 * Cache snapshot for a video detail page, holding recommendations, detail items, the video model
 * and a dynamic model.
 */
package com.ralvadex.news.model;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;

import java.util.List;

/**
 * 详情页视频头软缓存Bean
 */
public class VideoDetailCacheBean {
    public List<NewsRecommend> recommendList;
    //广告数据要配一个，但是软缓存读取的时候数据要一样，可以定义一个全局的变量
    //保存所有的
    public List<INewDetailData> list;
    //视频播放的数据软缓存一部分，保证加载接口进来能快速读完
    public VideoDetailModel videoModel;
    /**
     * Cached alongside the other fields so a single cache read restores all of them together.
     */
    public NewsDynamicModel newsDynamicModel;
}
