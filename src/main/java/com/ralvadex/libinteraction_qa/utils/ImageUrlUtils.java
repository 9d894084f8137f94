/*
 * Rewrites image URLs. It fills or swaps size suffixes, prepends "https:" when "http" is absent,
 * and builds thumbnail URLs by cutting at the first underscore and appending a width, "_0_100" and
 * an extension.
 */
package com.ralvadex.libinteraction_qa.utils;

import android.content.Context;
import android.text.TextUtils;

import presenter2.ScreenUtils;

public class ImageUrlUtils {
    public static String SIZE_SUFFIX_120 = "_120";
    public static String SIZE_120 = "120";

    /**
     * 填充尺寸占位符
     *
     * @param url
     * @param size
     * @return
     */
    public static String fillSizePlaceholder(String url, String size) {
        // The text replaced is "_{0}", so size has to carry its own underscore: "a_{0}.jpg" with
        // "_120" gives "a_120.jpg".
        return replaceSizeSuffix(url, "_{0}", size);
    }

    /**
     * 替换图片尺寸后缀
     *
     * @param url       图片地址
     * @param oldSuffix 旧尺寸后缀
     * @param newSuffix 新尺寸后缀
     * @return
     */
    public static String replaceSizeSuffix(String url, String oldSuffix, String newSuffix) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Any URL without "http" anywhere in it gets "https:" in front, which turns "//host/path"
        // into an absolute URL.
        if (!url.contains("http")) {
            url = "https:" + url;
        }
        if (url.contains(oldSuffix)) {
            url = url.replace(oldSuffix, newSuffix);
        } else if (url.contains("{0}")) {
            url = url.replace("{0}", newSuffix.startsWith("_") ? newSuffix.substring(1) : newSuffix);
        }
        return url;
    }

    public static String thumbnailThirdScreenWidth(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Only URLs that contain an underscore and "http", and not "storage", are rewritten.
        // Everything from the first underscore on is replaced, so a name ending "a_640_0_90.png"
        // on a 1080 px wide screen ends "a_360_0_100.png".
        if (url.contains("_") && url.contains("http") && !url.contains("storage")) {
            int start = url.indexOf("_");
            String ext = url.substring(url.lastIndexOf("."), url.length());
            String sizeSuffix = "_" + ScreenUtils.getScreenWidth(context) / 3 + "_0_100" + ext;
            return url.substring(0, start) + sizeSuffix;
        } else {
            return url;
        }
    }

    public static String thumbnailFullScreenWidth(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("_") && url.contains("http") && !url.contains("storage")) {
            int start = url.indexOf("_");
            String ext = url.substring(url.lastIndexOf("."), url.length());
            // Same rewrite as the third-width method, but with the full screen width.
            String sizeSuffix = "_" + ScreenUtils.getScreenWidth(context) + "_0_100" + ext;
            return url.substring(0, start) + sizeSuffix;
        } else {
            return url;
        }
    }

    public static String thumbnailDefault100(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // This method has no http or storage check, and the extension is always ".jpg", e.g.
        // "a_5.png" becomes "a_100_0_100.jpg".
        if (url.contains("_")) {
            int start = url.indexOf("_");
            String sizeSuffix = "_100_0_100.jpg";
            return url.substring(0, start) + sizeSuffix;
        }
        return url;
    }
}
