package com.ralvadex.news.untils;

import presenter2.LocationHelper;

/**
 * Each getter asks LocationHelper on every call, so results follow its current values.
 */
public class UrlConfig {
    public static String getApiBaseUrl() {
        return LocationHelper.apiBaseUrl();
    }

    public static String getH5BaseUrl() {
        return LocationHelper.h5BaseUrl();
    }

    public static String getImageBaseUrl() {
        return LocationHelper.imageBaseUrl();
    }

    public static String getStaticBaseUrl() {
        return LocationHelper.staticBaseUrl();
    }
}
