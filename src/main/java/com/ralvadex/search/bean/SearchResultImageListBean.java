package com.ralvadex.search.bean;

/**
 * One picture of a picture result; proportion is width over height, as text.
 */
public class SearchResultImageListBean {
    public String url;
    public String proportion;
}
