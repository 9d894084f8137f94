/*
 * Integer constants for live broadcasts in four groups: live types, room statuses, display styles
 * and socket statuses. Values repeat across the groups; for example, 4 is the dealer type, the
 * paused status, the replay style and the socket pause status. A value therefore only has meaning
 * next to the field it is compared with, and LiveModel checks status against the status group and
 * liveType against the type group.
 */
package com.ralvadex.news.model;

/**
 * @description 直播类型
 */
public class LiveType {

    /**
     * 直播类型 1普通直播，2: 醒了，活动，3裸车价直播，4经销商
     */
    public static final int TYPE_LIVE_NORMAL = 1;
    public static final int TYPE_LIVE_WOKE = 2;
    public static final int TYPE_LIVE_NAKED_CAR_PRICE = 3;
    public static final int TYPE_LIVE_DEALER = 4;

    /**
     * 直播间状态
     */
    public static final int LIVE_STATUS_NO = 0;

    /**
     * 直播即将开始
     */
    public static final int LIVE_STATUS_READY = 1;

    /**
     * 直播中，已有推流
     */
    public static final int LIVE_STATUS_LIVE_HAS_SRC = 2;

    /**
     * 直播中，没有推流
     */
    public static final int LIVE_STATUS_LIVE_NO_SRC = 3;

    /**
     * 直播暂停
     */
    public static final int LIVE_STATUS_LIVE_PAUSE = 4;

    //转码中
    public static final int LIVE_STATUS_TRANSCODE = 7;

    //已结束，有回放
    public static final int STYLE_REBROADCAST = 4;
    //正在转码
    public static final int STYLE_TRANSCODE = 3;
    //直播中
    public static final int STYLE_LIVE = 2;
    //预告
    public static final int STYLE_ADVANCE = 1;
    //过期还没有回放地址
    public static final int STYLE_EXPIRED_NOT_RECORDED = 5;

    /**
     * 开始直播
     */
    public static final int SOCKET_STATUS_START = 1;

    /**
     * 直播间状态异常断开
     */
    public static final int SOCKET_STATUS_BREAK = 2;

    /**
     * 直播间状态结束推流
     */
    public static final int SOCKET_STATUS_OVER = 3;

    /**
     * 直播间状态暂停推流
     */
    public static final int SOCKET_STATUS_PAUSE = 4;

}
