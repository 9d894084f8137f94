/*
 * Shared string constants: the app code and the tags for search history and followed series.
 */
package com.ralvadex.search.finals;

/**
 * describe: 公共常量类
 */

public class CommonConstants {

    public static final String APP_CODE = "120";

    public static final String HISTORY_TAG = "history";  //历史搜索
    public static final String FOLLOW_TAG = "guanzhu";  //关注车系
}
