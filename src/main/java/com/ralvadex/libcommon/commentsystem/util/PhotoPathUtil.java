package com.ralvadex.libcommon.commentsystem.util;

import android.text.TextUtils;

/**
 * Image urls carry a "_{0}" size placeholder that is filled before loading.
 */
public class PhotoPathUtil {

    public static final String AVATAR_SIZE_120 = "_120";

    /**
     * The whole "_{0}" token becomes size, so size carries its own underscore. A null path gives "".
     */
    public static String replaceAvatarPath(String path, String size) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        return path.replace("_{0}", size);
    }
}
