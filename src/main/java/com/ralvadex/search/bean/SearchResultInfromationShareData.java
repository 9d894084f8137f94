package com.ralvadex.search.bean;

/**
 * How an information result is shared. Nothing in the app reads its fields.
 */
public class SearchResultInfromationShareData {
}
