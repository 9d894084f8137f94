package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

/**
 * 原创Banner类
 */
public class TabOriginalBannerBean {

    public int id;//类型id：主题或新闻
    public String title;
    /**
     * The value is read together with id: 1 means id is a news id, 2 means it is a topic id.
     */
    public int type;//类型  type =1新闻 type=2专题
    public String image;// 广告位
    public String urlschema;//广告跳转url
    public AdBean mAdBean;
}
