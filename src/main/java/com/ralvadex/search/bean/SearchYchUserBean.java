package com.ralvadex.search.bean;

/**
 * The media account card of a search result page. Nothing in the app reads its fields.
 */
public class SearchYchUserBean {
}
