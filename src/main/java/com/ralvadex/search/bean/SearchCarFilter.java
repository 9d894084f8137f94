package com.ralvadex.search.bean;

/**
 * The car filters offered with a search result page. Nothing in the app reads its fields.
 */
public class SearchCarFilter {
}
