/*
 * List of event banners with no overrides, so its view type is 0.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowEventListBanner extends BaseMoreAndList<AutoShowEventBanner>{

}
