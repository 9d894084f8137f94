/*
 * Holds the storage key string for a news detail page's comment count.
 */
package com.ralvadex.news.untils;

/**
 * 评论数相关的存储key
 */

public class CommentCountKeys {
	public static final String COMMENT_COUNT_KEY = "NEW_DETAIL_COMMENT_COUNT";
}
