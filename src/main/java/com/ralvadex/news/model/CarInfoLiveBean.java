package com.ralvadex.news.model;

/**
 * isShow is an int flag, not a boolean. Values other than 0 and 1 are not defined.
 */
public class CarInfoLiveBean {

    public int isShow;// 0 不显示 1显示
    public String schema; // 看直播 schema
}
