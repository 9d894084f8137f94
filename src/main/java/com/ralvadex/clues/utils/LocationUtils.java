/*
 * Reads the located city ID stored under LOCATION_CITY_ID_KEY in the default BundleBuilder store,
 * or an empty string when none is saved.
 */
package com.ralvadex.clues.utils;

import com.ralvadex.libcommon.tools.BundleBuilder;

/**
 * 定位相关的信息
 */
public class LocationUtils {
    /**
     * 城市ID的存储键
     */
    public static final String LOCATION_CITY_ID_KEY = "location_city_id";


    /**
     * 得到位置的城市ID
     */
    public static String getLocationCityId() {
        return BundleBuilder.getInstance().getString(LOCATION_CITY_ID_KEY, "");
    }


}
