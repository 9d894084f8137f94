package com.ralvadex.libcommon.tools;

/**
 * 资源取值, 与ResourceUtils相同
 */
public class DrawableUtils {
    public static int getColor(int colorRes) {
        return ResourceUtils.getColor(colorRes);
    }

    public static String getString(int stringRes) {
        return ResourceUtils.getString(stringRes);
    }

    public static android.graphics.drawable.Drawable getDrawable(int drawableRes) {
        return ResourceUtils.getDrawable(drawableRes);
    }
}
