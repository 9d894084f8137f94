/*
 * Declares one shared constant string, replyDetailCacheKey, for other code to reference.
 */
package com.ralvadex.libinteraction_qa.tools;

public class CacheKeys {
    public static final String replyDetailCacheKey = "com.ralvadex.interaction.qa.RepleyQaDetailActivity:getRepleyDetailListDataWithCache";
}
