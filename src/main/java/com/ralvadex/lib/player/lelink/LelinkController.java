package com.ralvadex.lib.player.lelink;

import android.content.Context;

/**
 * 乐联网功能接口，定义了乐联网投屏系统的核心功能
 * <p>
 * 该接口封装了与乐联网设备交互的各种操作
 * 包括初始化、服务搜索、媒体播放和控制、事件监听等功能
 * </p>
 */
interface LelinkController {
    /**
     * 初始化乐联网SDK
     * <p>
     * 回调结果将在初始化完成时被调用
     * </p>
     *
     * @param context 应用上下文环境
     * @param callback 初始化回调接口，包含初始化是否成功的标识
     */
    void init(Context context, BooleanCallback callback);

    /**
     * 开始搜索乐联网屏幕服务
     * <p>
     * 搜索结果将通过回调返回给调用者
     * </p>
     *
     * @param callback 服务列表回调接口，返回找到的服务列表
     */
    void browseServices(ServiceListCallback callback);

    /**
     * 停止搜索乐联网屏幕服务
     */
    void stopBrowse();

    /**
     * 暂停播放
     * <p>
     * 暂停当前正在播放的媒体内容
     * </p>
     */
    void pause();

    /**
     * 设置播放状态监听器
     * <p>
     * 监听设备连接状态变化事件
     * </p>
     *
     * @param listener 播放状态监听器实例
     */
    void setPlayStatusListener(PlayStatusListener listener);

    /**
     * 设置媒体播放器事件监听器
     * <p>
     * 接收播放过程中的各种事件回调，如播放完成、出错等
     * </p>
     *
     * @param listener 播放器事件监听器实例
     */
    void setPlayerListener(PlayerEventListener listener);

    /**
     * 播放指定媒体
     * <p>
     * 根据媒体信息播放指定的媒体内容到目标设备
     * </p>
     *
     * @param playerInfo 媒体信息，包含媒体URL、类型等信息
     */
    void play(DraroNoLinkPlayerInfo playerInfo);

    /**
     * 继续播放
     * <p>
     * 继续播放之前暂停的媒体内容
     * </p>
     */
    void resume();

    /**
     * 停止播放
     * <p>
     * 停止当前正在播放的媒体内容
     * </p>
     */
    void stop();

    /**
     * 播放下一个媒体
     */
    void next();

    /**
     * 播放上一个媒体
     */
    void previous();

    /**
     * 跳转到指定位置播放
     *
     * @param position 播放位置
     */
    void seekTo(int position);

    /**
     * 设置音量
     *
     * @param volume 音量大小
     */
    void setVolume(int volume);

    /**
     * 释放资源
     */
    void release();

    /**
     * 断开设备连接
     */
    void disconnect();

    /**
     * 获取当前选中的设备信息
     *
     * @return 当前选中设备的服务信息，如果未设置则返回null
     */
    DraroNoLinkServiceInfo getSelectedService();

    /**
     * 设置选中的设备信息
     *
     * @param selectedService 要设置的设备服务信息
     */
    void setSelectedService(DraroNoLinkServiceInfo selectedService);

    /**
     * 判断当前是否已连接设备
     *
     * @return 如果已连接设备则返回true，否则返回false
     */
    boolean isConnected();

    /**
     * 设置设备连接状态
     *
     * @param connected 设备是否处于连接状态
     */
    void setConnected(boolean connected);
}
