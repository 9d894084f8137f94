package com.ralvadex.search.bean;

/**
 * The city that the city page hands back as JSON. Nothing in the app reads its fields.
 */
public class CityInfoBean {
}
