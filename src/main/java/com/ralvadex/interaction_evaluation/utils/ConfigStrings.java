/*
 * Exposes four location values (city id, city name, longitude, latitude) as strings by delegating
 * each getter directly to LocationHelper, with no caching or conversion.
 */
package com.ralvadex.interaction_evaluation.utils;

import presenter2.LocationHelper;

/**
 * 配置字符串工具类
 */
public class ConfigStrings {

    /**
     * 获取第一个配置值：当前城市id
     */
    public static String getFirstValue() {
        return LocationHelper.getCityId();
    }

    /**
     * 获取第二个配置值：当前城市名
     */
    public static String getSecondValue() {
        return LocationHelper.getCityName();
    }

    /**
     * 获取第三个配置值：经度
     */
    public static String getThirdValue() {
        return LocationHelper.getLongitude();
    }

    /**
     * 获取第四个配置值：纬度
     */
    public static String getFourthValue() {
        return LocationHelper.getLatitude();
    }
}
