/*
 * Serializable share payload with text, image, link, applet and video fields.
 */
package com.ralvadex.news.model;

import java.io.Serializable;

/**
 * 分享的数据
 */

public class ShareData implements Serializable {

    public String id;
    public String title;
    public String summary;
    public String img;
    public String link;
    public String type;
    public String content;
    public String src;
    public int contentType;
    public String showName;
    public String publishTime;
    public String remind;

    public String appletId;
    public String appletLink;


    /**
     * These two differ from appletId and appletLink only by letter case; they are separate fields
     * with their own values.
     */
    public String appletid;
    public String appletlink;

    //视频相关
    public String videoId;
    public String vistorCount;
    public String duration;
}
