package com.ralvadex.libcommon.commentsystem.util;

/**
 * The logged-in user as the comment system sees it.
 */
public class UserUtil {

    /**
     * 0 when nobody is logged in.
     */
    public static int getUserId() {
        return ModelServiceUtil.getUserId();
    }
}
