/*
 * List of news items with the base view type of 0.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowNewCar extends BaseMoreAndList<AutoShowNews> {
}
