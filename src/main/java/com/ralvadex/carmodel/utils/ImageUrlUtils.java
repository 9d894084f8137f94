package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ResourceUtils;

/**
 * Image addresses of the car servers: a size stands in the address as "{0}" (often "_{0}"), and
 * a picture of a given width is asked as name_WIDTH_0_100.ext.
 */
public class ImageUrlUtils {
    public static final String AVATAR_SIZE = "120";
    public static final String PERSON = "120";
    public static final String DEFAULT_SIZE = "120";
    public static final String DEFAULT_FORMAT = "120";
    public static final String logoSuffix = "120";

    /**
     * The address with its size place filled with size ("https:" added when it has no scheme).
     */
    public static String getAvatarUrl(String url, String size) {
        return replace(url, "{0}", size);
    }

    public static String formatUrl(String url, String size) {
        return getAvatarUrl(url, size);
    }

    public static String getUrl(String url, String size) {
        return getAvatarUrl(url, size);
    }

    public static String buildUrl(String url, String size) {
        return getAvatarUrl(url, size);
    }

    public static String buildAvatarUrl(String url, String size) {
        return getAvatarUrl(url, size);
    }

    public static String buildImageUrl(String url, String size) {
        return getAvatarUrl(url, size);
    }

    /**
     * Replaces the size suffix ("_{0}") of the address with suffix, e.g. "_12".
     */
    public static String appendSizeSuffix(String url, String suffix) {
        return replace(url, "_{0}", suffix);
    }

    /**
     * Replaces placeholder with value; an address without it that still holds "{0}" gets the
     * default size there.
     */
    public static String replace(String url, String placeholder, String value) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.contains("http")) {
            url = "https:" + url;
        }
        if (url.contains(placeholder)) {
            return url.replace(placeholder, value);
        }
        return url.replace("{0}", DEFAULT_SIZE);
    }

    public static String replacePlaceholder(String url, String placeholder, String value) {
        return replace(url, placeholder, value);
    }

    public static String buildImageUrl(String url, String placeholder, String value) {
        return replace(url, placeholder, value);
    }

    /**
     * The picture a third of the screen wide, as the three-picture rows show them.
     */
    public static String getImageUrl(Context context, String url) {
        return widthUrl(url, ResourceUtils.getScreenWidth() / 3);
    }

    public static String buildImageUrl(Context context, String url) {
        return getImageUrl(context, url);
    }

    public static String buildUrl(Context context, String url) {
        return getImageUrl(context, url);
    }

    /**
     * The picture as wide as the screen, as a single large picture or a share shows it.
     */
    public static String getFirstImageUrl(Context context, String url) {
        return widthUrl(url, ResourceUtils.getScreenWidth());
    }

    private static String widthUrl(String url, int width) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("_") && url.contains("http") && !url.contains("storage") && url.lastIndexOf('.') > url.indexOf('_')) {
            return url.substring(0, url.indexOf('_')) + "_" + width + "_0_100" + url.substring(url.lastIndexOf('.'));
        }
        return url;
    }
}
