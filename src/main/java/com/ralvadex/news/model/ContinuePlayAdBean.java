/*
 * Builds the body of the ad request through setters alone; there are no getters, so the fields are
 * read only where the object is serialized. The outer object holds the device and app values and
 * the list of pids. Each AdSizeBean gives one position's size and the area, brand and model it
 * targets.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * The body of the ad request that the continuous play screen posts: the device, the app, the ad
 * positions (pids) and their sizes.
 */
public class ContinuePlayAdBean {
    private String key;
    private String token;
    private String pubid;
    private String os;
    private String ua;
    private String res;
    private String dvid;
    private String appver;
    private String ip;
    /**
     * pids and adsize are separate lists, and each AdSizeBean also carries its own pid.
     */
    private List<String> pids;
    private List<AdSizeBean> adsize;

    public void setKey(String key) {
        this.key = key;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPubid(String pubid) {
        this.pubid = pubid;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setDvid(String dvid) {
        this.dvid = dvid;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    /**
     * The list is stored as given, so any change the caller makes to it later also shows up in the
     * request.
     */
    public void setPids(List<String> pids) {
        this.pids = pids;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setAdsize(List<AdSizeBean> adsize) {
        this.adsize = adsize;
    }

    /**
     * One ad position with its width and height and the area, brand and model it targets.
     */
    public static class AdSizeBean {
        private String pid;
        /**
         * Width and height are strings, so a 640 by 100 slot is set as "640" and "100".
         */
        private String adw;
        private String adh;
        private String areaId;
        private String brandId;
        private String modelId;

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setAdw(String adw) {
            this.adw = adw;
        }

        public void setAdh(String adh) {
            this.adh = adh;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }
    }
}
