/*
 * Contract for one quality variant of a video, carrying its name, title and play URL, comparable
 * to other variants with a sort weight, plus a hook that filters a list of variants for player
 * compatibility.
 */
package com.ralvadex.lib.player.ycplayer.model;

import java.util.List;

public interface IVideoQuality extends Comparable<IVideoQuality> {
    /**
     * 清晰度名称
     */
    String getQualityName();

    /**
     * 清晰度标题
     */
    String getQualityTitle();

    /**
     * 实际播放地址
     */
    String getQualityUrl();

    String getQualityParamName();

    String getQualitySrcName();

    /**
     * 清晰度比较权重
     */
    int getSortWeight();

    /**
     * 进行播放器兼容过滤
     */
    void filterNotSupportItem(List<IVideoQuality> qualityList);
}
