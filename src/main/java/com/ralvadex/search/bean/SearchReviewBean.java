package com.ralvadex.search.bean;

/**
 * The owners' reviews of a serial card. Nothing in the app reads its fields.
 */
public class SearchReviewBean {
}
