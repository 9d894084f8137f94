/*
 * List of event banners that keeps the base view type of 0.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowAutoEvent extends BaseMoreAndList<AutoShowEventBanner> {
}
