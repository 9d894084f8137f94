package com.ralvadex.search.bean;

/**
 * A used-car tag card ("people also looked at"), as the tag request answers it. Nothing in the app reads its fields.
 */
public class SearchPeopleBean {
}
