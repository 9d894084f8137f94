/*
 * One album picture: its image URL and caption, plus an ad bean and an ad URL.
 */
package com.ralvadex.news.model;

import com.drarono.ssp.ad.bean.AdBean;

public class WeMediaAlbumBean {
    public AdBean mAdBean; //相关广告信息
    public String imageUrl; //	图片URL
    public String content; //	图片描述
    public String adUrl;

}
