package com.ralvadex.search.bean;

/**
 * The answer of the add-attention request. Nothing in the app reads its fields.
 */
public class SearchResltGZBean {
}
