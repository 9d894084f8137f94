package com.ralvadex.carmodel.bean;

/**
 * desc   : 专题分享数据bean
 *
 */
public class ZTShareBean {

    // 抬头
    public String title;
    // 分享地址
    public String url;
    // 分享图片
    public String imageUrl;
}
