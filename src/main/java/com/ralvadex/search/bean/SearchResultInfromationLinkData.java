package com.ralvadex.search.bean;

/**
 * Where an information result links to. Nothing in the app reads its fields.
 */
public class SearchResultInfromationLinkData {
}
