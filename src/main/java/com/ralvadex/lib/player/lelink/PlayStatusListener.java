package com.ralvadex.lib.player.lelink;

public interface PlayStatusListener {
    /**
     * The state values are not in numeric order, so compare status with the named constants rather
     * than with ranges.
     */
    int STATE_IDLE = 1;	        //没有连接
    int STATE_STOPPED = 5;     //结束播放
    int STATE_PLAYING = 4;     //正在播放
    int STATE_PAUSED = 3;      //暂停播放
    // 连接错误码
    int ERROR_CODE_212000 = 212000;
    /**
     * These codes arrive as the code argument of onStatusChangedDetail, passed through unchanged
     * by LelinkManager.
     */
    int ERROR_CODE_212001 = 212001;
    int ERROR_CODE_212010 = 212010;
    int ERROR_CODE_212011 = 212011;
    int ERROR_CODE_212013 = 212013;
    int ERROR_CODE_212012 = 212012;
    int ERROR_CODE_212014 = 212014;
    int ERROR_CODE_212015 = 212015;
    int ERROR_CODE_212017 = 212017;
    int ERROR_CODE_212016 = 212016;
    int ERROR_CODE_212019 = 212019;
    int ERROR_CODE_212018 = 212018;

    /**
     * 播放状态变化回调
     *
     * @param info   投屏设备信息
     * @param status 当前状态码
     */
    void onStatusChanged(DraroNoLinkServiceInfo info, int status);

    /**
     * 播放状态变化回调
     *
     * @param info   投屏设备信息
     * @param status 当前状态码
     * @param code   错误码
     */
    void onStatusChangedDetail(DraroNoLinkServiceInfo info, int status, final int code);
}
