/*
 * Public-field holder for one live broadcast: counters, cover image, three stream URLs, timing,
 * share data, owner, status and type codes, and an AdBean.
 */
package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

/**
 * tab直播信息
 */
public class TabLiveBean {
    public int likes;
    public int totalvisit;
    public boolean isready;
    public String coverimg;// 直播封面图
    public String fileLink;
    public String hdlurl;// 标清
    public String hlsurl;// 高清
    public String rtmpurl;// 流畅
    public int partnerid;
    public int liveid;// 直播id
    public String summary;// 直播简介
    public String begintime;//开始时间
    /**
     * Stored exactly as received; this class does not append the extra parameters the note
     * mentions.
     */
    public String shareurl;// 分享链接，需要拼一些参数
    public int status;
    public String title;// 直播标题
    public int relativetime;//开始时间距离当前时间
    public UserInfo userInfo;
    public ShareData shareData;//分享数据
    public String ykvideoid;// 优酷视频id
    public String pushurl;// 推流播放
    public int type;
    public int commentCount;
    public String schema;
    public AdBean mAdBean;
}
