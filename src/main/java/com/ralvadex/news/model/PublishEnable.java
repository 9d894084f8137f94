package com.ralvadex.news.model;

/**
 * Description: 发布禁用实体<br>
 */
public class PublishEnable {
    /**
     * 1 播
     *
     * 2 直播
     *
     * 4 视频
     *
     * 8 问句
     *
     * 128 大家问
     *
     * 256 大家买
     *
     * 512 大家拍
     *
     * 1024 大家议
     */
    public int sendFlag;
}
