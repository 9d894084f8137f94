/*
 * Fields shared by auto show list entries: ids, image, title, link, status, tag and an optional
 * ad.
 */
package com.ralvadex.news.model.autoshow;

import com.drarono.ssp.ad.bean.AdBean;

/**
 * 首页列表公共元素
 */
public class AutoShowCommonFiled {

    public String crgn;
    public String id;
    public String image; // 照片地址
    public String title; // 标题
    public String url;
    public int status;
    public String tag;

    public AdBean adBean;
}
