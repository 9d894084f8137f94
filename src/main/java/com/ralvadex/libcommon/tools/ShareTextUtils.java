package com.ralvadex.libcommon.tools;

import android.text.TextUtils;

/**
 * The text of a share.
 */
public class ShareTextUtils {

    /**
     * The share's text followed by the app's share code, which opens the item again in the app.
     */
    public static String appendCode(String content, String code) {
        if (TextUtils.isEmpty(content)) {
            return code;
        }
        return content + " " + code;
    }
}
