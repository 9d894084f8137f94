package com.ralvadex.news.untils;

import presenter2.LocationHelper;

/**
 * The city values that requests send: the city the user chose (id and name) and the city where the
 * user was located (id and name). Each getter asks LocationHelper on every call, so results follow
 * its current values.
 */
public class UrlConfig {
    public static String getApiBaseUrl() {
        return LocationHelper.getCityId();
    }

    public static String getH5BaseUrl() {
        return LocationHelper.getLocatedCityId();
    }

    public static String getImageBaseUrl() {
        return LocationHelper.getUserCityName();
    }

    public static String getStaticBaseUrl() {
        return LocationHelper.getCityName();
    }
}
