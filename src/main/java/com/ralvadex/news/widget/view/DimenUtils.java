package com.ralvadex.news.widget.view;

import com.ralvadex.libcommon.tools.ResourceUtils;

public class DimenUtils {
    /**
     * baseWidth must be non-zero.
     */
    public static int scaleSize(float baseWidth, int dimen) {
        return (int) (ResourceUtils.getScreenWidth() / baseWidth * dimen);
    }

    /**
     * For example, on a 1080px screen, 10 becomes 1080 / 375 * 10 = 28.8, truncated to 28.
     */
    public static int scaleSize(int dimen) {//以375为标准计算
        return (int) (ResourceUtils.getScreenWidth() / 375f * dimen);
    }
    /** As scaleSize(int): a size on the 375-wide design, scaled to this screen. */
    public static int dp2px(int dimen) {
        return scaleSize(dimen);
    }

    /** As scaleSize(float, int). */
    public static int scaleByWidth(float baseWidth, int dimen) {
        return scaleSize(baseWidth, dimen);
    }
}
