/*
 * Defines the news tab key, the same string as IntentKeys.NEWS.
 */
package com.ralvadex.news.constant;

/**
 * Tab的Key列表
 */
public interface ChannelKey {

    String NEWS = "news";
}
