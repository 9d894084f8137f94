package com.ralvadex.libcommon.commentsystem.util;

/**
 * Names of the parameters that requests and tracked events send.
 */
public class UrlParams {
    public static final String ctitle = "ctitle";
    public static final String crgn = "crgn";
    public static final String reportType = "reportType";
    public static final String friendId = "friendId";
}
