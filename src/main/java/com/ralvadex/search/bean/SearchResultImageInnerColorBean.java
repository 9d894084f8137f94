package com.ralvadex.search.bean;

/**
 * The interior colour of a car picture result. Nothing in the app reads its fields.
 */
public class SearchResultImageInnerColorBean {
}
