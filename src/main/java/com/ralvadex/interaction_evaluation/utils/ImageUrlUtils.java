/*
 * Rewrites image URLs to request resized variants and reads image dimensions from local files.
 * replaceUrlSuffix adds "https:" to URLs without "http" and fills a size placeholder. The width
 * builders cut the URL at its first underscore and append a width derived from the screen width,
 * the fixed segments 0 and 100, and the original extension. The file helpers read only the image
 * header, without decoding pixels.
 */
package com.ralvadex.interaction_evaluation.utils;

import presenter2.ScreenUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

public class ImageUrlUtils {
    public static String thumbSuffix = "_120";
    public static String thumbSize = "120";

    /**
     * 获取url尾缀包含{0}的尺寸
     *
     * @param url  待计算的url
     * @param size 尺寸
     * @return 计算后的url
     */
    public static String applyThumbSize(String url, String size) {
        return replaceUrlSuffix(url, "_{0}", size);
    }

    public static String replaceUrlSuffix(String url, String suffix, String replace) {
        if (TextUtils.isEmpty(url))
            return "";
        // A substring test, so any URL containing "http" anywhere is left as is.
        if (!url.contains("http")) {
            url = "https:" + url;
        }
        if (url.contains(suffix)) {
            return url.replace(suffix, replace);
        } else if (url.contains("{0}")) {
            // With only "{0}" present, a leading underscore is stripped: "a{0}.jpg" with "_200"
            // gives "a200.jpg".
            return url.replace("{0}", replace.startsWith("_") ? replace.substring(1) : replace);
        }
        return url;
    }

    /**
     * 按屏幕宽度的 1/3 拼接图片地址
     */
    public static String buildThirdWidthUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return "";

        if (url.contains("_") && url.contains("http") && !url.contains("storage")) {

            int _index = url.indexOf("_");
            // The URL must contain a dot; otherwise lastIndexOf returns -1 and substring throws.
            String format = url.substring(url.lastIndexOf("."), url.length());
            // Integer division: screen widths 1080 and 1081 both give 360.
            int target = ScreenUtils.getScreenWidth(context) / 3;

            return url.substring(0, _index) + "_" + target + "_" + "0" + "_" + "100" + format;
        }
        return url;
    }
    /**
     * 按屏幕宽度拼接图片地址
     */
    public static String buildFullWidthUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return "";

        if (url.contains("_") && url.contains("http") && !url.contains("storage")) {

            int _index = url.indexOf("_");
            String format = url.substring(url.lastIndexOf("."), url.length());
            int target = ScreenUtils.getScreenWidth(context);

            return url.substring(0, _index) + "_" + target + "_" + "0" + "_" + "100" + format;
        }
        return url;
    }
    /**
     * 按屏幕宽度的五倍拼接图片地址
     */
    public static String buildFiveTimesWidthUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return "";

        if (url.contains("_") && url.contains("http") && !url.contains("storage")) {

            int _index = url.indexOf("_");
            String format = url.substring(url.lastIndexOf("."), url.length());
            // A 1080-px screen gives 5400.
            int target = ScreenUtils.getScreenWidth(context) * 5;

            return url.substring(0, _index) + "_" + target + "_" + "0" + "_" + "100" + format;
        }
        return url;
    }

    /**
     * 拼接宽度为 100 的缩略图地址
     *
     * @param url 原图地址
     */
    public static String toThumbUrl100(String url) {
        // No http or storage checks, and the extension is always forced to ".jpg": "a_640.png"
        // becomes "a_100_0_100.jpg".
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains("_")) {
            int _index = url.indexOf("_");
            return url.substring(0, _index) + "_100_0_100.jpg";
        } else {
            return url;
        }
    }

    public static int[] getImageSize(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no bitmap; the array is ordered width, then height.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        return new int[]{width, height};
    }

    public static double getImageAspectRatio(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        // Height over width: an 800-wide, 1200-high image gives 1.5; a width of 0 yields Infinity
        // or NaN under double division.
        return (double) height / width;
    }
}
