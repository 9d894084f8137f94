/*
 * Rewrites image URLs so they request sized variants. It fills {0} and _{0} size placeholders, or
 * replaces everything after the first underscore with screen-width or fixed thumbnail segments.
 * The width helpers take the screen width in pixels from ScreenUtils. Each URL method returns an
 * empty string for null or empty input, and two helpers read a local image's dimensions without
 * decoding its pixels.
 */
package com.ralvadex.search.utils;

import presenter2.ScreenUtils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * 图片URL处理
 */

public class ImageUrlUtils {
    /**
     * Passed by SearchUserViewBinder as the value for _{0}, so a_{0}.jpg becomes a_120.jpg.
     */
    public static String sizeSuffix = "_120";
    /**
     * Used when the URL holds only a bare {0}.
     */
    public static String sizeValue = "120";

    /**
     * 替换URL中的 _{0} 尺寸占位符
     *
     * @param url
     * @return sizedUrl
     */
    public static String formatSizedUrl(String url, String sizeValue) {
        return replacePlaceholder(url, "_{0}", sizeValue);
    }

    public static String replacePlaceholder(String sourceUrl, String placeholder, String sizeValue) {
        if (TextUtils.isEmpty(sourceUrl)) {
            return "";
        }
        if (!sourceUrl.contains("http")) {
            sourceUrl = "https:".concat(sourceUrl);
        }
        // The value is inserted as given, so callers include the leading underscore themselves;
        // a_{0}.jpg with "_120" gives a_120.jpg.
        if (sourceUrl.contains(placeholder)) {
            String sizedUrl = sourceUrl.replace(placeholder, sizeValue);
            return sizedUrl;
        }
        if (sourceUrl.contains("{0}")) {
            // 仅有 {0} 时使用默认尺寸
            sourceUrl = sourceUrl.replace("{0}", ImageUrlUtils.sizeValue);
        }
        return sourceUrl;
    }

    public static String buildScreenWidthUrl(Context context, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        // {0} gets a third of the screen width and {1} gets 0; on a 1080px screen a_{0}_{1}.jpg
        // becomes a_360_0.jpg.
        int width = ScreenUtils.getScreenWidth(context) / 3;
        String result = imageUrl.replace("{0}", String.valueOf(width)).replace("{1}", "0");
        return result;
    }

    public static String buildWidthUrl(Context context, String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        String result = "";
        if (source.contains("_") && source.contains("http") && !source.contains("storage")) {
            int indexFirst = source.indexOf("_"); //下划线的位置
            int indexLast = source.lastIndexOf("."); //最后一个点的位置
            String suffix = source.substring(indexLast, source.length());
            result = source.substring(0, indexFirst) + "_" + ScreenUtils.getScreenWidth(context) + "_0_100" + suffix;
        } else {
            result = source;
        }
        return result;
    }

    /**
     * 生成屏幕宽度5倍的图片URL
     *
     * @return
     */
    public static String buildFiveTimesWidthUrl(Context context, String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        String result = "";
        if (source.contains("_") && source.contains("http") && !source.contains("storage")) {
            int indexFirst = source.indexOf("_"); //下划线的位置
            int indexLast = source.lastIndexOf("."); //最后一个点的位置
            String suffix = source.substring(indexLast, source.length());
            // Same rewrite as buildWidthUrl but with five times the screen width, which is 5400 on
            // a 1080px screen.
            result = source.substring(0, indexFirst) + "_" + ScreenUtils.getScreenWidth(context) * 5 + "_0_100" + suffix;
        } else {
            result = source;
        }
        return result;
    }

    /**
     * 生成缩略图URL
     *
     * @param source 图片连接
     * @return
     */
    public static String buildThumbnailUrl(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        String result = "";
        // Cuts at the first underscore and always appends _100_0_100.jpg, so the original
        // extension is dropped: a_1_2.png becomes a_100_0_100.jpg.
        if (source.contains("_")) {
            int indexFirst = source.indexOf("_"); //下划线的位置
            String suffix = "_100_0_100.jpg";
            result = source.substring(0, indexFirst) + suffix;
        } else {
            result = source;
        }
        return result;
    }

    /**
     * 获取图片的大小
     *
     * @param filePath
     * @return
     */
    public static int[] getImageSize(String filePath) {
        int[] result = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are read, so outWidth and outHeight are filled without allocating a
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        result[0] = options.outWidth;
        result[1] = options.outHeight;
        return result;
    }

    /**
     * 获取图片比例（高度/宽度）
     *
     * @param filePath
     * @return
     */
    public static double getImageRatio(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Height divided by width as a double; a 1080 by 1920 portrait image gives about 1.78.
        return (double) options.outHeight / options.outWidth;
    }
}
