/*
 * One continuous play item that can be either a video or an ad, kept as a single flat Serializable
 * object. getViewType separates real items from placeholders, and getRealAdBean converts the
 * nested CAdBean into the ad library's AdBean.
 */
package com.ralvadex.news.model;

import com.ralvadex.lib.player.bean.VideoQuality;
import com.drarono.ssp.ad.bean.AdBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 连播实体 兼容广告和列表
 */
public class ContinuousPlayListModel implements IContinuousPlayData, Serializable {

    public String description;
    public String uniqueId;
    public String videoId;
    public Rc_para rc_para;

    public String adImage;
    public String adUrl;
    public String pid;
    public int userId;
    public String title;
    public String picCover;
    public String filePath;
    public String publishTime;
    public String url;
    public int totalVisit;
    public String duration;
    public int originalDuration;
    public int videoType;

    public ShareData shareData;
    /**
     * 0 视频 1广告
     */
    public int type;
    public UserInfo user;
    public String partnerId;
    public List<VideoQuality> resource;
    public CAdBean adBean;
    public int commentCount;
    public boolean digsStatus;
    public int digsCount;
    public int source;

    /**
     * Marks a placeholder entry, for which getViewType returns 2 instead of 1.
     */
    public boolean isPlaceholder;

    /**
     * Defaults to true, so the cover is shown unless it is turned off explicitly.
     */
    public boolean shadeCover = true;// 是否需要显示半透明遮罩

    /**
     * Always returns a new AdBean; when adBean is null, no values are set on it, so callers get an
     * empty bean instead of null.
     */
    public AdBean getRealAdBean() {
            AdBean bean = new AdBean();
            if (adBean != null) {
                bean.setUrl(adBean.adUrl);
                bean.setPid(adBean.pid);
                bean.setExposureTp(adBean.exposureTp);
                bean.setPid(adBean.pid);
            }
            return bean;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing item; it implements
     * Serializable so the outer item stays serializable.
     */
    public class CAdBean implements Serializable {
        public int pid;
        public String exposureTp;
        public String clickTp;
        public String adUrl;
    }

    public int legibility;

    @Override
    public int getViewType() {
        // 1: 显示数据, 2: 占位视图
        if (!isPlaceholder)
            return 1;
        return 2;
    }

    public static class VideoResource implements Serializable {
        public String name;
        public String url;
    }

    public static class Rc_para implements Serializable {
        /**
         * ext : 埋点
         * dma :
         */
        public String ext;
        public String dma;

    }
}
