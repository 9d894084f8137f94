/*
 * List of news items; the block itself keeps the base view type of 0.
 */
package com.ralvadex.news.model.autoshow;

public class AutoShowExpertsNews extends BaseMoreAndList<AutoShowNews> {

}
