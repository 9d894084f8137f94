package com.ralvadex.interaction_evaluation.utils;

import presenter2.LocationHelper;

/**
 * 配置字符串工具类
 */
public class ConfigStrings {

    /**
     * 获取第一个配置值
     */
    public static String getFirstValue() {
        // Each getter passes straight through to LocationHelper. Nothing is cached or changed
        // here.
        return LocationHelper.getFirstValue();
    }

    /**
     * 获取第二个配置值
     */
    public static String getSecondValue() {
        return LocationHelper.getSecondValue();
    }

    /**
     * 获取第三个配置值
     */
    public static String getThirdValue() {
        return LocationHelper.getThirdValue();
    }

    /**
     * 获取第四个配置值
     */
    public static String getFourthValue() {
        return LocationHelper.getFourthValue();
    }
}
