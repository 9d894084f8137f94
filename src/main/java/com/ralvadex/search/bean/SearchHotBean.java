package com.ralvadex.search.bean;

/**
 * The hot search words, as the hot-word request answers them.
 */
public class SearchHotBean {
    public String[] words;
}
