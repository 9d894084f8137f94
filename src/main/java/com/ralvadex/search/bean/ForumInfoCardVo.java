package com.ralvadex.search.bean;

/**
 * The forum card of a search result page. Nothing in the app reads its fields.
 */
public class ForumInfoCardVo {
}
