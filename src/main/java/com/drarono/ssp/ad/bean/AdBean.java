package com.drarono.ssp.ad.bean;

import java.io.Serializable;

/**
 * One ad as the ad service hands it out for an ad position (pid): its display type (0, 1, 2, 3
 * or 50), texts, pictures, landing url, an optional video and the car series it promotes.
 */
public class AdBean implements Serializable {
    private int type;
    private int pid;
    private String creativeId;
    private String title;
    private String content;
    private String summary;
    private String url;
    private String videoUrl;
    private String packUrl;
    private String showTime;
    private String[] picUrls;
    private int serialId;
    private String exposureTp;

    public int getType() {
        return type;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPackUrl() {
        return packUrl;
    }

    public String getShowTime() {
        return showTime;
    }

    public String[] getPicUrls() {
        return picUrls;
    }

    public int getSerialId() {
        return serialId;
    }

    public void setExposureTp(String exposureTp) {
        this.exposureTp = exposureTp;
    }
}
