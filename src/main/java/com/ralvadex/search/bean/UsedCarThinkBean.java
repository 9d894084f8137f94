package com.ralvadex.search.bean;

/**
 * The used-car suggestions, as the used-car suggest request answers them. Nothing in the app reads its fields.
 */
public class UsedCarThinkBean {
}
